package responses;

/** A fetched response as it is saved; FetchResponse is one. */
public interface Payload {
}

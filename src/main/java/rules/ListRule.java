package rules;

/** checks.ListCheck under the name the rules dialect uses; T is the element type. */
public interface ListRule<T> extends checks.ListCheck {
}

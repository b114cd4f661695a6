package we;

/** checks.ListCheck under the name the we dialect uses. */
public interface ListCheck extends checks.ListCheck {
}

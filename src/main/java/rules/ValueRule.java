package rules;

/** checks.ValueCheck under the name the rules dialect uses. */
public interface ValueRule<T> extends checks.ValueCheck<T> {
}

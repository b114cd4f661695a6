package checks;

/**
 * A check on one value. The other value-check names (rules.ValueRule, we.ObjectCheck,
 * rules.ValuePredicate) extend this one, so every validator answers accepts.
 */
public interface ValueCheck<T> {
    /**
     * True when the value passes this check.
     */
    boolean accepts(T value);
}

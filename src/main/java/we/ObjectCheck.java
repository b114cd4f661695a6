package we;

/** checks.ValueCheck whose check is named test; accepts answers through it. */
@SuppressWarnings("rawtypes")
public interface ObjectCheck extends checks.ValueCheck {
    boolean test(Object value);

    /**
     * Routes accepts to test, so implementers only need to write test.
     */
    @Override
    default boolean accepts(Object value) {
        return test(value);
    }
}

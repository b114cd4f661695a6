package checks;

/** The null check of a reader's arguments; util.NullChecks under another name. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNull(Object value, String name) {
        // Only forwards; what happens on null is decided by util.NullChecks.
        util.NullChecks.checkParameterNotNull(value, name);
    }
}

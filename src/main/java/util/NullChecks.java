package util;

import kotlin.jvm.internal.Intrinsics;

/** Throws NullPointerException naming the parameter when value is null (Kotlin's parameter check). */
public final class NullChecks {
    /**
     * No instances; the class only holds the static check.
     */
    private NullChecks() {
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}

/*
 * Validates configuration values and lists with one class in which an integer kind picks the
 * branch. accepts checks non-empty strings, non-negative longs, doubles in 0..1 and, for kind 22
 * only, a strictly positive long. isValid requires a list with at least one element. The static
 * settings field is read before each test, which makes the JVM initialize that class if it has not
 * run yet. Kinds without their own case fall to the default branches, which check a non-negative
 * Long in accepts and a non-empty list in isValid.
 */
package validation;

import java.util.List;
import rules.ListRule;
import rules.ValueRule;
import util.NullChecks;

/**
 * Shared value and list checks; {@link #kind} selects which check an instance applies.
 * Each branch reads the settings object that owns the check before validating.
 */
public final class ValueValidator implements ValueRule, ListRule {

    /**
     * The number at the end of each constant name equals the kind passed in. The prefix tells the
     * rule and which method holds its branch: list kinds use isValid, all others use accepts.
     */
    public static final ValueValidator NON_EMPTY_STRING_0 = new ValueValidator(0);
    public static final ValueValidator UNIT_INTERVAL_1 = new ValueValidator(1);
    public static final ValueValidator NON_EMPTY_LIST_2 = new ValueValidator(2);
    public static final ValueValidator NON_EMPTY_STRING_4 = new ValueValidator(4);
    public static final ValueValidator NON_EMPTY_LIST_5 = new ValueValidator(5);
    public static final ValueValidator NON_EMPTY_STRING_6 = new ValueValidator(6);
    public static final ValueValidator NON_EMPTY_LIST_7 = new ValueValidator(7);
    public static final ValueValidator NON_EMPTY_LIST_8 = new ValueValidator(8);
    public static final ValueValidator NON_NEGATIVE_LONG_9 = new ValueValidator(9);
    public static final ValueValidator NON_EMPTY_LIST_10 = new ValueValidator(10);
    public static final ValueValidator NON_NEGATIVE_LONG_11 = new ValueValidator(11);
    public static final ValueValidator NON_EMPTY_LIST_12 = new ValueValidator(12);
    public static final ValueValidator UNIT_INTERVAL_15 = new ValueValidator(15);
    public static final ValueValidator NON_NEGATIVE_LONG_16 = new ValueValidator(16);
    public static final ValueValidator NON_EMPTY_LIST_17 = new ValueValidator(17);
    public static final ValueValidator NON_EMPTY_LIST_18 = new ValueValidator(18);
    public static final ValueValidator NON_EMPTY_LIST_19 = new ValueValidator(19);
    public static final ValueValidator NON_EMPTY_LIST_20 = new ValueValidator(20);
    public static final ValueValidator NON_EMPTY_LIST_21 = new ValueValidator(21);
    public static final ValueValidator POSITIVE_LONG_22 = new ValueValidator(22);
    public static final ValueValidator NON_NEGATIVE_LONG_23 = new ValueValidator(23);
    public static final ValueValidator NON_NEGATIVE_LONG_24 = new ValueValidator(24);
    public static final ValueValidator NON_EMPTY_LIST_25 = new ValueValidator(25);
    public static final ValueValidator NON_EMPTY_LIST_26 = new ValueValidator(26);
    public static final ValueValidator NON_NEGATIVE_LONG_27 = new ValueValidator(27);

    /**
     * Never changes after construction and is the only state, so each constant keeps a single
     * rule.
     */
    public final int kind;

    public ValueValidator(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accepts(Object obj) {
        // The argument must match the type the chosen branch casts to. A mismatch throws
        // ClassCastException, and a null boxed number throws NullPointerException on unboxing.
        switch (this.kind) {
            case 0: {
                String value = (String) obj;
                DisplayConfig.Companion owner = DisplayConfig.COMPANION;
                NullChecks.checkParameterNotNull(value, "it");
                // The length test runs after the null check. "" fails, while " " passes because
                // nothing is trimmed.
                return value.length() >= 1;
            }
            case 1: {
                double value = ((Double) obj).doubleValue();
                DisplayConfig.Companion owner = DisplayConfig.COMPANION;
                // Both ends are inclusive, so 0.0 and 1.0 pass and 1.01 fails. NaN fails, and -0.0
                // passes since 0.0 <= -0.0 is true.
                return 0.0d <= value && value <= 1.0d;
            }
            case 3: {
                long value = ((Long) obj).longValue();
                DisplayConfig.Companion owner = DisplayConfig.COMPANION;
                return value >= 0;
            }
            case 4: {
                String value = (String) obj;
                // ContentConfig.LIMIT is read by string kinds 4 and 6, by long kind 9 and by list
                // kinds 5, 7, 8 and 10. Here only the string length decides the result.
                Limit limit = ContentConfig.LIMIT;
                NullChecks.checkParameterNotNull(value, "it");
                return value.length() >= 1;
            }
            case 6: {
                String value = (String) obj;
                Limit limit = ContentConfig.LIMIT;
                NullChecks.checkParameterNotNull(value, "it");
                return value.length() >= 1;
            }
            case 9: {
                long value = ((Long) obj).longValue();
                Limit limit = ContentConfig.LIMIT;
                // Non-negative bound: 0 passes and -1 fails, as in the other long kinds except 22.
                return value >= 0;
            }
            case 11: {
                long value = ((Long) obj).longValue();
                UploadConfig.Companion owner = UploadConfig.COMPANION;
                return value >= 0;
            }
            case 13: {
                long value = ((Long) obj).longValue();
                // Kinds 11 and 13 share UploadConfig and the same bound, while kind 14 below reads
                // the same object for a string rule.
                UploadConfig.Companion owner = UploadConfig.COMPANION;
                return value >= 0;
            }
            case 14: {
                String value = (String) obj;
                UploadConfig.Companion owner = UploadConfig.COMPANION;
                NullChecks.checkParameterNotNull(value, "it");
                return value.length() >= 1;
            }
            case 15: {
                double value = ((Double) obj).doubleValue();
                Limit limit = PreviewConfig.LIMIT;
                // Same inclusive 0..1 rule as kind 1, but it reads PreviewConfig.LIMIT first.
                return 0.0d <= value && value <= 1.0d;
            }
            case 16: {
                long value = ((Long) obj).longValue();
                Limit limit = PreviewConfig.LIMIT;
                return value >= 0;
            }
            case 22: {
                long value = ((Long) obj).longValue();
                // The value read is a PollingConfig taken from SyncConfig. It does not enter the
                // comparison.
                PollingConfig polling = SyncConfig.POLLING;
                // Strict bound, unlike every other long kind in this class. 0 fails, 1 passes and
                // -1 fails.
                return value > 0;
            }
            case 23: {
                long value = ((Long) obj).longValue();
                HistoryConfig owner = HistoryConfig.INSTANCE;
                return value >= 0;
            }
            case 24: {
                long value = ((Long) obj).longValue();
                // Non-negative bound owned by FeedConfig. Long.MAX_VALUE passes, since there is no
                // upper limit.
                FeedConfig.Companion owner = FeedConfig.COMPANION;
                return value >= 0;
            }
            case 28: {
                // Reads the nested Titles object and applies the same non-empty rule as the other
                // string kinds.
                String value = (String) obj;
                FeedConfig.Titles owner = FeedConfig.Titles.INSTANCE;
                NullChecks.checkParameterNotNull(value, "it");
                return value.length() >= 1;
            }
            // Reached by kind 27 and by every kind without its own case, list kinds included. It
            // reads FeedConfig.Paging and unboxes a Long, so a List argument throws
            // ClassCastException.
            default: {
                long value = ((Long) obj).longValue();
                FeedConfig.Paging.Companion owner = FeedConfig.Paging.COMPANION;
                return value >= 0;
            }
        }
    }

    /**
     * The list is a raw type, so only its size counts. [] fails, and a list holding one null
     * passes.
     */
    @Override
    public boolean isValid(List list) {
        switch (this.kind) {
            case 2: {
                DisplayConfig.Companion owner = DisplayConfig.COMPANION;
                NullChecks.checkParameterNotNull(list, "it");
                return list.size() >= 1;
            }
            case 5: {
                Limit limit = ContentConfig.LIMIT;
                NullChecks.checkParameterNotNull(list, "it");
                return list.size() >= 1;
            }
            case 7: {
                Limit limit = ContentConfig.LIMIT;
                NullChecks.checkParameterNotNull(list, "it");
                return list.size() >= 1;
            }
            case 8: {
                Limit limit = ContentConfig.LIMIT;
                NullChecks.checkParameterNotNull(list, "it");
                return list.size() >= 1;
            }
            case 10: {
                Limit limit = ContentConfig.LIMIT;
                NullChecks.checkParameterNotNull(list, "it");
                return list.size() >= 1;
            }
            case 12: {
                UploadConfig.Companion owner = UploadConfig.COMPANION;
                NullChecks.checkParameterNotNull(list, "it");
                return list.size() >= 1;
            }
            case 17: {
                // Kinds 17 through 20 all read PreviewConfig.LIMIT and apply the same size bound.
                Limit limit = PreviewConfig.LIMIT;
                NullChecks.checkParameterNotNull(list, "it");
                return list.size() >= 1;
            }
            case 18: {
                Limit limit = PreviewConfig.LIMIT;
                NullChecks.checkParameterNotNull(list, "it");
                return list.size() >= 1;
            }
            case 19: {
                Limit limit = PreviewConfig.LIMIT;
                NullChecks.checkParameterNotNull(list, "it");
                return list.size() >= 1;
            }
            case 20: {
                Limit limit = PreviewConfig.LIMIT;
                NullChecks.checkParameterNotNull(list, "it");
                return list.size() >= 1;
            }
            case 21: {
                // Reads the nested Sources object instead of PreviewConfig itself, with the same
                // size rule.
                PreviewConfig.Sources owner = PreviewConfig.Sources.INSTANCE;
                NullChecks.checkParameterNotNull(list, "it");
                return list.size() >= 1;
            }
            case 25: {
                // Kinds 25 and 26 share FeedConfig and the same size bound.
                FeedConfig.Companion owner = FeedConfig.COMPANION;
                NullChecks.checkParameterNotNull(list, "it");
                return list.size() >= 1;
            }
            case 26: {
                FeedConfig.Companion owner = FeedConfig.COMPANION;
                NullChecks.checkParameterNotNull(list, "it");
                return list.size() >= 1;
            }
            // Reached by any kind without a case here, scalar kinds included. It reads FeedConfig,
            // as kinds 25 and 26 do.
            default: {
                FeedConfig.Companion owner = FeedConfig.COMPANION;
                NullChecks.checkParameterNotNull(list, "it");
                return list.size() >= 1;
            }
        }
    }
}

/*
 * Validates settings values and lists through a single class whose integer kind selects the
 * branch. accepts checks a non-empty string, a non-negative long, a long in the half-open range
 * 0..100 or a double in 0..1. isValid requires a list with at least one element. Each branch first
 * reads a static settings field, which makes the JVM initialize that class on first use, and then
 * casts and bounds the argument. Unlike the other validators here, the default branch of accepts
 * tests a String, so any kind without its own value case expects a String argument.
 */
package validation;

import java.util.List;
import options.Option;
import rules.ListRule;
import rules.ValueRule;
import util.NullChecks;

/**
 * Shared value and list checks; {@link #kind} selects which check an instance applies.
 * Each branch reads the settings object that owns the check before validating.
 */
public final class RangeValidator implements ValueRule, ListRule {

    /**
     * The number at the end of each constant name is the kind passed to the constructor.
     * LONG_UNDER_100_2 is the only preset built on the 0..99 range.
     */
    public static final RangeValidator NON_EMPTY_STRING_1 = new RangeValidator(1);
    public static final RangeValidator LONG_UNDER_100_2 = new RangeValidator(2);
    public static final RangeValidator NON_EMPTY_LIST_3 = new RangeValidator(3);
    public static final RangeValidator NON_NEGATIVE_LONG_6 = new RangeValidator(6);
    public static final RangeValidator NON_NEGATIVE_LONG_7 = new RangeValidator(7);
    public static final RangeValidator NON_NEGATIVE_LONG_11 = new RangeValidator(11);
    public static final RangeValidator NON_EMPTY_STRING_14 = new RangeValidator(14);
    public static final RangeValidator NON_EMPTY_STRING_15 = new RangeValidator(15);
    public static final RangeValidator NON_EMPTY_LIST_16 = new RangeValidator(16);
    public static final RangeValidator NON_EMPTY_STRING_17 = new RangeValidator(17);
    public static final RangeValidator NON_NEGATIVE_LONG_18 = new RangeValidator(18);
    public static final RangeValidator NON_EMPTY_LIST_19 = new RangeValidator(19);
    public static final RangeValidator NON_EMPTY_LIST_22 = new RangeValidator(22);
    public static final RangeValidator NON_EMPTY_LIST_23 = new RangeValidator(23);
    public static final RangeValidator NON_EMPTY_STRING_24 = new RangeValidator(24);
    public static final RangeValidator NON_EMPTY_STRING_25 = new RangeValidator(25);
    public static final RangeValidator NON_EMPTY_LIST_28 = new RangeValidator(28);
    public static final RangeValidator NON_EMPTY_LIST_29 = new RangeValidator(29);

    /**
     * Immutable after construction and the only field the class has, so every constant keeps one
     * fixed rule for its whole life.
     */
    public final int kind;

    public RangeValidator(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accepts(Object obj) {
        // The cast in the chosen branch comes before any test. A Long passed to a string kind, or
        // a List passed to a list kind such as 3, throws ClassCastException rather than returning
        // false.
        switch (this.kind) {
            case 0: {
                long value = ((Long) obj).longValue();
                VolumeConfig owner = VolumeConfig.INSTANCE;
                // The lower bound is inclusive and the upper is exclusive. 0 and 99 pass, while -1
                // and 100 fail.
                return value >= 0 && value < 100;
            }
            case 1: {
                String value = (String) obj;
                PriorityConfig owner = PriorityConfig.INSTANCE;
                // The null check comes before length() is read. "" then fails and " " passes,
                // because whitespace is not trimmed.
                NullChecks.checkParameterNotNull(value, "it");
                return value.length() >= 1;
            }
            case 2: {
                long value = ((Long) obj).longValue();
                PriorityConfig owner = PriorityConfig.INSTANCE;
                // Kind 2 uses the same range as kind 0 but reads PriorityConfig. Kind 1 reads that
                // same object for a string rule, so one settings object can own checks of
                // different types.
                return value >= 0 && value < 100;
            }
            case 4: {
                long value = ((Long) obj).longValue();
                LogConfig.Companion owner = LogConfig.COMPANION;
                // Kinds 4 and 5 read the same settings object and apply the same non-negative
                // bound. For example, -1 fails and 0 passes.
                return value >= 0;
            }
            case 5: {
                long value = ((Long) obj).longValue();
                LogConfig.Companion owner = LogConfig.COMPANION;
                return value >= 0;
            }
            case 6: {
                long value = ((Long) obj).longValue();
                BackupConfig.Companion owner = BackupConfig.COMPANION;
                return value >= 0;
            }
            case 7: {
                long value = ((Long) obj).longValue();
                BackupConfig.Companion owner = BackupConfig.COMPANION;
                return value >= 0;
            }
            case 8: {
                String value = (String) obj;
                LocaleConfig owner = LocaleConfig.INSTANCE;
                NullChecks.checkParameterNotNull(value, "it");
                return value.length() >= 1;
            }
            case 9: {
                double value = ((Double) obj).doubleValue();
                AnimationConfig owner = AnimationConfig.INSTANCE;
                // The interval is inclusive and written as value >= 0.0d. -0.0 passes because -0.0
                // >= 0.0 is true, 1.0 passes, and NaN fails every comparison.
                return value >= 0.0d && value <= 1.0d;
            }
            case 10: {
                long value = ((Long) obj).longValue();
                AnimationConfig owner = AnimationConfig.INSTANCE;
                // Kind 10 reads the same settings object as kind 9 but checks a Long. A Double
                // passed here throws ClassCastException.
                return value >= 0;
            }
            case 11: {
                long value = ((Long) obj).longValue();
                NetworkConfig owner = NetworkConfig.INSTANCE;
                // Unboxing a null Long throws NullPointerException before the comparison is
                // reached.
                return value >= 0;
            }
            case 12: {
                long value = ((Long) obj).longValue();
                MemoryConfig owner = MemoryConfig.INSTANCE;
                return value >= 0;
            }
            case 13: {
                String value = (String) obj;
                AccountConfig owner = AccountConfig.INSTANCE;
                NullChecks.checkParameterNotNull(value, "it");
                // Kinds 13 and 14 read AccountConfig itself, while kind 15 below reads its nested
                // Profile; all three apply the same length rule.
                return value.length() >= 1;
            }
            case 14: {
                String value = (String) obj;
                AccountConfig owner = AccountConfig.INSTANCE;
                NullChecks.checkParameterNotNull(value, "it");
                return value.length() >= 1;
            }
            case 15: {
                String value = (String) obj;
                AccountConfig.Profile owner = AccountConfig.Profile.INSTANCE;
                NullChecks.checkParameterNotNull(value, "it");
                return value.length() >= 1;
            }
            case 17: {
                String value = (String) obj;
                NotificationConfig.Channel owner = NotificationConfig.Channel.INSTANCE;
                NullChecks.checkParameterNotNull(value, "it");
                return value.length() >= 1;
            }
            case 18: {
                long value = ((Long) obj).longValue();
                // Zero is allowed and only negatives fail, so 0 passes and -5 fails.
                PollingConfig owner = PollingConfig.INSTANCE;
                return value >= 0;
            }
            case 20: {
                String value = (String) obj;
                ThemeConfig.Fonts owner = ThemeConfig.Fonts.INSTANCE;
                NullChecks.checkParameterNotNull(value, "it");
                // Kinds 20 and 21 share ThemeConfig.Fonts and the same length rule.
                return value.length() >= 1;
            }
            case 21: {
                String value = (String) obj;
                ThemeConfig.Fonts owner = ThemeConfig.Fonts.INSTANCE;
                NullChecks.checkParameterNotNull(value, "it");
                return value.length() >= 1;
            }
            case 24: {
                String value = (String) obj;
                SearchConfig.Query owner = SearchConfig.Query.INSTANCE;
                NullChecks.checkParameterNotNull(value, "it");
                return value.length() >= 1;
            }
            case 25: {
                String value = (String) obj;
                SearchConfig.Query owner = SearchConfig.Query.INSTANCE;
                NullChecks.checkParameterNotNull(value, "it");
                return value.length() >= 1;
            }
            case 26: {
                double value = ((Double) obj).doubleValue();
                ExportConfig.Companion owner = ExportConfig.COMPANION;
                // Same inclusive 0..1 rule as kind 9, owned by ExportConfig. For example, 0.5
                // passes and 1.5 fails.
                return value >= 0.0d && value <= 1.0d;
            }
            // Reached by kind 27 and by every kind without a case above, list kinds included. It
            // casts to String, so a Long or List argument throws ClassCastException.
            default: {
                String value = (String) obj;
                ExportConfig.Companion owner = ExportConfig.COMPANION;
                NullChecks.checkParameterNotNull(value, "it");
                return value.length() >= 1;
            }
        }
    }

    /**
     * The list is a raw type, so only its size is tested and its elements never are. An empty list
     * fails, and [null] passes with size 1.
     */
    @Override
    public boolean isValid(List list) {
        switch (this.kind) {
            case 3: {
                PermissionConfig owner = PermissionConfig.INSTANCE;
                NullChecks.checkParameterNotNull(list, "it");
                return list.size() >= 1;
            }
            case 16: {
                // Reads a Boolean Option, yet the result comes only from the list size below.
                Option<Boolean> flag = NotificationConfig.FLAG;
                NullChecks.checkParameterNotNull(list, "it");
                return list.size() >= 1;
            }
            case 19: {
                ThemeConfig owner = ThemeConfig.INSTANCE;
                NullChecks.checkParameterNotNull(list, "it");
                return list.size() >= 1;
            }
            case 22: {
                // Kinds 22 and 23 share SearchConfig and the same size bound; only the kind number
                // differs.
                SearchConfig owner = SearchConfig.INSTANCE;
                NullChecks.checkParameterNotNull(list, "it");
                return list.size() >= 1;
            }
            case 23: {
                SearchConfig owner = SearchConfig.INSTANCE;
                NullChecks.checkParameterNotNull(list, "it");
                return list.size() >= 1;
            }
            case 28: {
                ExportConfig.Companion owner = ExportConfig.COMPANION;
                NullChecks.checkParameterNotNull(list, "it");
                return list.size() >= 1;
            }
            // Reached by kind 29 and by any kind without its own list case. It reads ExportConfig,
            // as kind 28 does.
            default: {
                ExportConfig.Companion owner = ExportConfig.COMPANION;
                NullChecks.checkParameterNotNull(list, "it");
                return list.size() >= 1;
            }
        }
    }
}

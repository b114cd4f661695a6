/*
 * Checks configuration inputs through one class whose integer kind picks a branch in one of two
 * methods. accepts tests a single value: a non-empty string, a non-negative long, a positive
 * double or a double in 0..1. isValid tests a list and requires at least one element. The public
 * constants are the preset instances, so one instance can be passed wherever a ValueRule or
 * ListRule is expected and carries its own rule. In each branch the settings field is read first,
 * which makes the JVM initialize that class if it has not run yet; only then is the argument cast
 * and compared.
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
public final class ArgumentValidator implements ValueRule, ListRule {
    /**
     * The number at the end of each constant name is the kind it is built with. The prefix tells
     * which method holds its branch: string, long and double kinds are in accepts, list kinds are
     * in isValid.
     */
    public static final ArgumentValidator NON_EMPTY_STRING_0 = new ArgumentValidator(0);
    public static final ArgumentValidator NON_EMPTY_STRING_1 = new ArgumentValidator(1);
    public static final ArgumentValidator NON_EMPTY_LIST_2 = new ArgumentValidator(2);
    public static final ArgumentValidator NON_EMPTY_STRING_3 = new ArgumentValidator(3);
    public static final ArgumentValidator NON_EMPTY_LIST_4 = new ArgumentValidator(4);
    public static final ArgumentValidator NON_NEGATIVE_LONG_6 = new ArgumentValidator(6);
    public static final ArgumentValidator NON_EMPTY_LIST_7 = new ArgumentValidator(7);
    public static final ArgumentValidator NON_EMPTY_LIST_8 = new ArgumentValidator(8);
    public static final ArgumentValidator POSITIVE_DOUBLE_9 = new ArgumentValidator(9);
    public static final ArgumentValidator NON_NEGATIVE_LONG_10 = new ArgumentValidator(10);
    public static final ArgumentValidator NON_NEGATIVE_LONG_11 = new ArgumentValidator(11);
    public static final ArgumentValidator NON_NEGATIVE_LONG_13 = new ArgumentValidator(13);
    public static final ArgumentValidator NON_EMPTY_LIST_14 = new ArgumentValidator(14);
    public static final ArgumentValidator NON_EMPTY_LIST_15 = new ArgumentValidator(15);
    public static final ArgumentValidator NON_EMPTY_LIST_16 = new ArgumentValidator(16);
    public static final ArgumentValidator UNIT_INTERVAL_17 = new ArgumentValidator(17);
    public static final ArgumentValidator NON_EMPTY_LIST_18 = new ArgumentValidator(18);
    public static final ArgumentValidator NON_EMPTY_LIST_19 = new ArgumentValidator(19);
    public static final ArgumentValidator NON_EMPTY_LIST_20 = new ArgumentValidator(20);
    public static final ArgumentValidator NON_EMPTY_LIST_21 = new ArgumentValidator(21);
    public static final ArgumentValidator NON_NEGATIVE_LONG_22 = new ArgumentValidator(22);
    public static final ArgumentValidator NON_EMPTY_LIST_23 = new ArgumentValidator(23);
    public static final ArgumentValidator NON_EMPTY_LIST_24 = new ArgumentValidator(24);
    public static final ArgumentValidator NON_EMPTY_LIST_25 = new ArgumentValidator(25);
    public static final ArgumentValidator NON_EMPTY_LIST_26 = new ArgumentValidator(26);
    public static final ArgumentValidator NON_NEGATIVE_LONG_29 = new ArgumentValidator(29);
    /**
     * Set once in the constructor and never reassigned. It is the only state the class has, so one
     * constant can be handed to any number of callers.
     */
    public final int kind;

    @Override
    public boolean accepts(Object obj) {
        // The argument must have the type the chosen branch casts to. Any kind without a case
        // here, list kinds included, runs the default branch, which unboxes a Long; a wrong type
        // throws ClassCastException instead of returning false.
        switch (this.kind) {
            case 0: {
                String value = (String) obj;
                TitleConfig owner = TitleConfig.INSTANCE;
                // The null check runs before length() is read, and it passes "it" as the parameter
                // name.
                NullChecks.checkParameterNotNull(value, "it");
                // Length counts chars and nothing is trimmed. "" has length 0 and is rejected,
                // while " " has length 1 and is accepted.
                return value.length() >= 1;
            }
            // Same rule and same settings object as kind 0; only the kind number differs.
            case 1: {
                String value = (String) obj;
                TitleConfig owner = TitleConfig.INSTANCE;
                NullChecks.checkParameterNotNull(value, "it");
                return value.length() >= 1;
            }
            case 3: {
                String value = (String) obj;
                LabelConfig owner = LabelConfig.INSTANCE;
                NullChecks.checkParameterNotNull(value, "it");
                return value.length() >= 1;
            }
            case 5: {
                // Unboxing a null Long throws NullPointerException, so null never reaches the
                // comparison.
                long value = ((Long) obj).longValue();
                TimeoutConfig.Companion owner = TimeoutConfig.COMPANION;
                // Zero is the lowest value accepted. -1 fails, and 0 and Long.MAX_VALUE pass.
                return value >= 0;
            }
            case 6: {
                long value = ((Long) obj).longValue();
                TimeoutConfig.Companion owner = TimeoutConfig.COMPANION;
                return value >= 0;
            }
            case 9: {
                double value = ((Double) obj).doubleValue();
                ScaleConfig owner = ScaleConfig.INSTANCE;
                // The bound is strict. 0.0 and -0.0 fail, Double.MIN_VALUE and positive infinity
                // pass, and NaN fails because every comparison with NaN is false.
                return value > 0.0d;
            }
            case 10: {
                long value = ((Long) obj).longValue();
                // The static read here is a rule object, not a settings instance, but only the
                // bound on the next lines decides the result.
                ValueRule<Long> rule = DelayConfig.RULE;
                return value >= 0;
            }
            case 11: {
                long value = ((Long) obj).longValue();
                CacheConfig owner = CacheConfig.INSTANCE;
                return value >= 0;
            }
            case 12: {
                long value = ((Long) obj).longValue();
                QueueConfig owner = QueueConfig.INSTANCE;
                return value >= 0;
            }
            case 13: {
                long value = ((Long) obj).longValue();
                // The static read here is an Option, not a settings instance; the result still
                // comes only from the sign test below.
                Option<Long> option = BatchConfig.OPTION;
                return value >= 0;
            }
            case 17: {
                double value = ((Double) obj).doubleValue();
                SamplingConfig.Companion owner = SamplingConfig.COMPANION;
                // Both ends are inclusive, so 0.0 and 1.0 pass and 1.0000001 fails. NaN fails both
                // comparisons, and -0.0 passes because 0.0 <= -0.0 is true in IEEE arithmetic.
                return 0.0d <= value && value <= 1.0d;
            }
            case 22: {
                long value = ((Long) obj).longValue();
                Limit limit = QuotaConfig.LIMIT;
                return value >= 0;
            }
            // Kinds 27 and 28 read the same settings object and apply the same bound.
            case 27: {
                long value = ((Long) obj).longValue();
                StorageConfig owner = StorageConfig.INSTANCE;
                return value >= 0;
            }
            case 28: {
                long value = ((Long) obj).longValue();
                StorageConfig owner = StorageConfig.INSTANCE;
                return value >= 0;
            }
            // Reached by kind 29 and by any kind without its own case above. It still reads
            // SessionConfig before unboxing a Long.
            default: {
                long value = ((Long) obj).longValue();
                SessionConfig.Companion owner = SessionConfig.COMPANION;
                return value >= 0;
            }
        }
    }

    /**
     * The list is a raw type, so its elements are never checked, only its size. A list holding a
     * single null element has size 1 and passes, and an empty list fails.
     */
    @Override
    public boolean isValid(List list) {
        switch (this.kind) {
            case 2: {
                FilterConfig owner = FilterConfig.INSTANCE;
                NullChecks.checkParameterNotNull(list, "it");
                return list.size() >= 1;
            }
            case 4: {
                LabelConfig.Items owner = LabelConfig.Items.INSTANCE;
                NullChecks.checkParameterNotNull(list, "it");
                return list.size() >= 1;
            }
            case 7: {
                RouteConfig.Companion owner = RouteConfig.COMPANION;
                NullChecks.checkParameterNotNull(list, "it");
                return list.size() >= 1;
            }
            case 8: {
                // Reads another ListRule held by EndpointConfig. This branch does not delegate to
                // it and returns its own size test.
                ListRule<Endpoint> rule = EndpointConfig.LIST_RULE;
                NullChecks.checkParameterNotNull(list, "it");
                return list.size() >= 1;
            }
            case 14: {
                ListRule<Server> rule = ServerConfig.LIST_RULE;
                NullChecks.checkParameterNotNull(list, "it");
                return list.size() >= 1;
            }
            case 15: {
                SamplingConfig.Companion owner = SamplingConfig.COMPANION;
                NullChecks.checkParameterNotNull(list, "it");
                return list.size() >= 1;
            }
            case 16: {
                SamplingConfig.Companion owner = SamplingConfig.COMPANION;
                NullChecks.checkParameterNotNull(list, "it");
                return list.size() >= 1;
            }
            case 18: {
                SamplingConfig.Companion owner = SamplingConfig.COMPANION;
                NullChecks.checkParameterNotNull(list, "it");
                return list.size() >= 1;
            }
            // Kinds 19 through 25 all read QuotaConfig.LIMIT and apply the same size bound; only
            // the kind number tells them apart.
            case 19: {
                Limit limit = QuotaConfig.LIMIT;
                NullChecks.checkParameterNotNull(list, "it");
                return list.size() >= 1;
            }
            case 20: {
                Limit limit = QuotaConfig.LIMIT;
                NullChecks.checkParameterNotNull(list, "it");
                return list.size() >= 1;
            }
            case 21: {
                Limit limit = QuotaConfig.LIMIT;
                NullChecks.checkParameterNotNull(list, "it");
                return list.size() >= 1;
            }
            case 23: {
                Limit limit = QuotaConfig.LIMIT;
                NullChecks.checkParameterNotNull(list, "it");
                return list.size() >= 1;
            }
            case 24: {
                Limit limit = QuotaConfig.LIMIT;
                NullChecks.checkParameterNotNull(list, "it");
                return list.size() >= 1;
            }
            case 25: {
                Limit limit = QuotaConfig.LIMIT;
                NullChecks.checkParameterNotNull(list, "it");
                return list.size() >= 1;
            }
            // Reached by kind 26 and by any kind without a case here, scalar kinds included.
            default: {
                Limit limit = QuotaConfig.LIMIT;
                NullChecks.checkParameterNotNull(list, "it");
                return list.size() >= 1;
            }
        }
    }

    /**
     * Any int is accepted with no range check. An unknown kind gets no error here and only falls
     * into the default branch of whichever method is called.
     */
    public ArgumentValidator(int kind) {
        this.kind = kind;
    }
}

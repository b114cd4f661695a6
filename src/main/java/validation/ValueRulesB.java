/*
 * Holds the same kinds of checks as a second instance set: single-value checks in test and
 * list-size checks in isValid, both chosen by the int kind. test casts the value to the type its
 * kind expects and checks non-empty text, a non-negative or positive number, or a range. isValid
 * checks a minimum list size. Unlike the first set, neither switch has a default. Kinds not
 * matched fall out of the switch to a shared check after it: non-empty text in test, and at least
 * one element in isValid.
 */
package validation;

import java.util.List;

import rules.ValuePredicate;
import rules.ValueRule;
import values.ValueHolder;

public final class ValueRulesB implements ValueRule, ValuePredicate {
    public static final ValueRulesB NON_EMPTY_TEXT_B1 = new ValueRulesB(0);
    public static final ValueRulesB NON_EMPTY_TEXT_B2 = new ValueRulesB(1);
    public static final ValueRulesB NON_EMPTY_TEXT_B3 = new ValueRulesB(2);
    public static final ValueRulesB NON_EMPTY_TEXT_B4 = new ValueRulesB(3);
    public static final ValueRulesB NON_EMPTY_TEXT_B5 = new ValueRulesB(4);
    public static final ValueRulesB NON_EMPTY_TEXT_B6 = new ValueRulesB(5);
    public static final ValueRulesB DEGREES_0_360_B = new ValueRulesB(6);
    public static final ValueRulesB NON_NEGATIVE_LONG_B4 = new ValueRulesB(9);
    public static final ValueRulesB LIST_MIN_1_G = new ValueRulesB(10);
    public static final ValueRulesB NON_NEGATIVE_LONG_B6 = new ValueRulesB(11);
    public static final ValueRulesB LIST_MIN_1_I = new ValueRulesB(12);
    public static final ValueRulesB LIST_MIN_1_J = new ValueRulesB(13);
    public static final ValueRulesB LIST_MIN_1_K = new ValueRulesB(14);
    public static final ValueRulesB LIST_MIN_1_L = new ValueRulesB(15);
    public static final ValueRulesB LIST_MIN_1_M = new ValueRulesB(16);
    public static final ValueRulesB LIST_MIN_1_N = new ValueRulesB(17);
    public static final ValueRulesB NON_NEGATIVE_LONG_B1 = new ValueRulesB(18);
    public static final ValueRulesB LIST_MIN_2_B = new ValueRulesB(20);
    public static final ValueRulesB NON_NEGATIVE_LONG_B2 = new ValueRulesB(21);
    public static final ValueRulesB UNIT_INTERVAL_B1 = new ValueRulesB(22);
    public static final ValueRulesB NON_NEGATIVE_LONG_B3 = new ValueRulesB(23);
    public static final ValueRulesB UNIT_INTERVAL_B2 = new ValueRulesB(24);
    public static final ValueRulesB NON_NEGATIVE_DOUBLE_B1 = new ValueRulesB(25);
    public static final ValueRulesB NON_EMPTY_TEXT_B8 = new ValueRulesB(26);
    public static final ValueRulesB NON_NEGATIVE_LONG_B5 = new ValueRulesB(27);
    public static final ValueRulesB NON_EMPTY_TEXT_B7 = new ValueRulesB(28);

    /**
     * Chooses the branch in both methods; the constants use kinds 0 to 6, 9 to 18 and 20 to 28.
     */
    public final int kind;

    public ValueRulesB(int kind) {
        this.kind = kind;
    }

    /**
     * A long case needs a Long and a double case a Double, because the cast unboxes: a mismatched
     * wrapper throws ClassCastException, and null throws NullPointerException.
     */
    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 0: {
                String str = (String) value;
                LabelRule rule = LabelRule.INSTANCE;
                // Length at least one: "" fails and "a" passes.
                return str.length() >= 1;
            }
            case 1: {
                String str2 = (String) value;
                ValueHolder<Boolean> limit = FlagLimits.DEFAULT_VALUE;
                return str2.length() >= 1;
            }
            case 2: {
                String str3 = (String) value;
                ValueHolder<Boolean> limit2 = FlagLimits.DEFAULT_VALUE;
                return str3.length() >= 1;
            }
            case 3: {
                String str4 = (String) value;
                CodeRule rule2 = CodeRule.INSTANCE;
                return str4.length() >= 1;
            }
            case 4: {
                String str5 = (String) value;
                ValueHolder<Boolean> limit3 = SwitchLimits.DEFAULT_VALUE;
                return str5.length() >= 1;
            }
            case 5: {
                String str6 = (String) value;
                ValueHolder<Boolean> limit4 = SwitchLimits.DEFAULT_VALUE;
                return str6.length() >= 1;
            }
            case 6: {
                long secs = (long) value;
                ValueHolder<Long> rule3 = PairLimits.DEFAULT_VALUE;
                // Inclusive range: 0 and 360 pass, and 361 fails.
                return secs >= 0 && secs <= 360;
            }
            case 7: {
                double lat = (double) value;
                FactorRule rule4 = FactorRule.INSTANCE;
                return lat > 0;
            }
            case 8: {
                double prob = (double) value;
                MaxLimits.MaxLimit limit5 = MaxLimits.LIMIT;
                // Closed interval [0, 1]: 1.0 passes, 1.5 fails, and NaN fails because comparisons
                // with NaN are false.
                return prob >= 0 && prob <= 1;
            }
            case 9: {
                long events = (long) value;
                MaxLimits.MaxLimit limit6 = MaxLimits.LIMIT;
                // Non-negative with no upper bound: 0 passes and -1 fails.
                return events >= 0;
            }
            case 11: {
                long units = (long) value;
                MaxLimits.MaxLimit limit8 = MaxLimits.LIMIT;
                return units >= 0;
            }
            case 18: {
                long centralReserve = (long) value;
                Limit limit15 = TagLimits.LIMIT;
                return centralReserve >= 0;
            }
            case 19: {
                double gamma = (double) value;
                ScaleRule rule5 = ScaleRule.INSTANCE;
                // Strictly positive, so 0.0 fails.
                return gamma > 0;
            }
            case 21: {
                long runtime = (long) value;
                SampleLimits.SampleLimit limit16 = SampleLimits.LIMIT;
                return runtime >= 0;
            }
            case 22: {
                double chaseRate = (double) value;
                SampleLimits.SampleLimit limit17 = SampleLimits.LIMIT;
                return chaseRate >= 0 && chaseRate <= 1;
            }
            case 23: {
                // This kind takes a long, while kind 25 below takes a double, so passing a Double
                // here throws ClassCastException instead of returning false.
                long power = (long) value;
                SampleLimits.SampleLimit limit18 = SampleLimits.LIMIT;
                return power >= 0;
            }
            case 24: {
                double occupancyRate = (double) value;
                ValueHolder<Long> limit19 = RateLimits.DEFAULT_VALUE;
                return occupancyRate >= 0 && occupancyRate <= 1;
            }
            case 25: {
                // Non-negative double: 0.0 passes, -0.5 fails, and NaN fails.
                double capacity = (double) value;
                ValueHolder<Long> limit20 = RateLimits.DEFAULT_VALUE;
                return capacity >= 0;
            }
            case 26: {
                String title = (String) value;
                RatioLimits.RatioLimit limit21 = RatioLimits.LIMIT;
                return title.length() >= 1;
            }
            case 27: {
                long before = (long) value;
                RatioLimits.RatioLimit limit22 = RatioLimits.LIMIT;
                return before >= 0;
            }
        }
        // Reached by kind 28 (NON_EMPTY_TEXT_B7) and by any kind with no case above; the value
        // must then be a String of at least one character.
        String lyrics = (String) value;
        RatioLimits.RatioLimit limit23 = RatioLimits.LIMIT;
        return lyrics.length() >= 1;
    }

    /**
     * The minimum size depends on kind; the elements themselves are never examined, and a null
     * list throws NullPointerException.
     */
    @Override
    public boolean isValid(List list) {
        switch (kind) {
            case 10: {
                MaxLimits.MaxLimit limit = MaxLimits.LIMIT;
                return list.size() >= 1;
            }
            case 12: {
                MaxLimits.MaxLimit limit2 = MaxLimits.LIMIT;
                return list.size() >= 1;
            }
            case 13: {
                Limit limit3 = TagLimits.LIMIT;
                return list.size() >= 1;
            }
            case 14: {
                Limit limit4 = TagLimits.LIMIT;
                return list.size() >= 1;
            }
            case 15: {
                Limit limit5 = TagLimits.LIMIT;
                return list.size() >= 1;
            }
            case 16: {
                Limit limit6 = TagLimits.LIMIT;
                return list.size() >= 1;
            }
            case 17: {
                Limit limit7 = TagLimits.LIMIT;
                return list.size() >= 1;
            }
            case 20: {
                RangeLimits.RangeLimit limit8 = RangeLimits.LIMIT;
                // Only kind 20 (LIST_MIN_2_B) needs two elements; a one-element list fails here.
                return list.size() >= 2;
            }
        }
        // Any other kind needs at least one element, so only an empty list fails.
        RatioLimits.RatioLimit limit9 = RatioLimits.LIMIT;
        return list.size() >= 1;
    }
}

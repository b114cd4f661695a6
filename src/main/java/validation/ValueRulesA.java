/*
 * Holds single-value checks and list-size checks as instances of one class that are told apart by
 * an int kind. test handles one value: it casts it to the type its kind expects and checks
 * non-empty text, a non-negative or positive number, or a range. isValid handles a list by
 * checking a minimum size. Both methods switch on the same kind, so a constant's behaviour is
 * fixed by the case its kind reaches in each method. The public constants use kinds 0 through 27
 * and 29.
 */
package validation;

import java.util.List;

import rules.ValuePredicate;
import rules.ValueRule;
import values.ValueHolder;

public final class ValueRulesA implements ValueRule, ValuePredicate {
    public static final ValueRulesA NON_EMPTY_TEXT_1 = new ValueRulesA(0);
    public static final ValueRulesA NON_EMPTY_TEXT_2 = new ValueRulesA(1);
    public static final ValueRulesA NON_EMPTY_TEXT_3 = new ValueRulesA(2);
    public static final ValueRulesA NON_EMPTY_TEXT_4 = new ValueRulesA(3);
    public static final ValueRulesA NON_EMPTY_TEXT_5 = new ValueRulesA(4);
    public static final ValueRulesA NON_EMPTY_TEXT_6 = new ValueRulesA(5);
    public static final ValueRulesA DEGREES_0_360 = new ValueRulesA(6);
    public static final ValueRulesA LIST_MIN_2_A = new ValueRulesA(7);
    public static final ValueRulesA POSITIVE_DOUBLE_1 = new ValueRulesA(8);
    public static final ValueRulesA LIST_MIN_1_A = new ValueRulesA(9);
    public static final ValueRulesA LIST_MIN_1_B = new ValueRulesA(10);
    public static final ValueRulesA LIST_MIN_1_C = new ValueRulesA(11);
    public static final ValueRulesA NON_NEGATIVE_LONG_1 = new ValueRulesA(12);
    public static final ValueRulesA UNIT_INTERVAL_1 = new ValueRulesA(13);
    public static final ValueRulesA NON_EMPTY_TEXT_7 = new ValueRulesA(14);
    public static final ValueRulesA NON_NEGATIVE_LONG_2 = new ValueRulesA(15);
    public static final ValueRulesA LIST_MIN_1_D = new ValueRulesA(16);
    public static final ValueRulesA LIST_MIN_1_E = new ValueRulesA(17);
    public static final ValueRulesA NON_NEGATIVE_LONG_3 = new ValueRulesA(18);
    public static final ValueRulesA LIST_MIN_1_F = new ValueRulesA(19);
    public static final ValueRulesA POSITIVE_DOUBLE_2 = new ValueRulesA(20);
    public static final ValueRulesA LIST_MIN_2_B = new ValueRulesA(21);
    public static final ValueRulesA UNIT_INTERVAL_3 = new ValueRulesA(22);
    public static final ValueRulesA NON_NEGATIVE_DOUBLE_1 = new ValueRulesA(23);
    public static final ValueRulesA NON_NEGATIVE_LONG_6 = new ValueRulesA(24);
    public static final ValueRulesA UNIT_INTERVAL_4 = new ValueRulesA(25);
    public static final ValueRulesA NON_NEGATIVE_LONG_7 = new ValueRulesA(26);
    public static final ValueRulesA NON_EMPTY_TEXT_8 = new ValueRulesA(27);
    public static final ValueRulesA UNIT_INTERVAL_5 = new ValueRulesA(29);

    /**
     * Chooses the branch in both test and isValid; two instances with the same kind behave
     * identically.
     */
    public final int kind;

    public ValueRulesA(int kind) {
        this.kind = kind;
    }

    /**
     * Casting Object to long or double unboxes it, so a long case needs a Long and a double case a
     * Double: an Integer throws ClassCastException, and null throws NullPointerException. Every
     * case returns, so no branch falls through.
     */
    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 0: {
                String str = (String) value;
                LabelRule rule = LabelRule.INSTANCE;
                // Any string of at least one character passes: "" fails, while " " passes because
                // whitespace is not trimmed.
                return str.length() >= 1;
            }
            case 1: {
                String str2 = (String) value;
                LabelRule rule2 = LabelRule.INSTANCE;
                return str2.length() >= 1;
            }
            case 2: {
                String str3 = (String) value;
                ValueHolder<Boolean> limit = FlagLimits.DEFAULT_VALUE;
                return str3.length() >= 1;
            }
            case 3: {
                String str4 = (String) value;
                CodeRule rule3 = CodeRule.INSTANCE;
                return str4.length() >= 1;
            }
            case 4: {
                String str5 = (String) value;
                CodeRule rule4 = CodeRule.INSTANCE;
                return str5.length() >= 1;
            }
            case 5: {
                String str6 = (String) value;
                ValueHolder<Boolean> limit2 = SwitchLimits.DEFAULT_VALUE;
                return str6.length() >= 1;
            }
            case 6: {
                long secs = (long) value;
                PairRule rule5 = PairRule.INSTANCE;
                // Inclusive at both ends: 0 and 360 pass, while -1 and 361 fail.
                return secs >= 0 && secs <= 360;
            }
            case 8: {
                double lat = (double) value;
                ValueRule<Double> rule6 = WeightRule.VALIDATOR;
                // Strict bound: 0.0 fails and 0.001 passes. NaN fails too, because every
                // comparison with NaN is false.
                return lat > 0;
            }
            case 12: {
                long menu = (long) value;
                MaxLimits.MaxLimit limit7 = MaxLimits.LIMIT;
                return menu >= 0;
            }
            case 13: {
                double momentum = (double) value;
                Limit limit9 = TagLimits.LIMIT;
                // Closed interval: 0.0 and 1.0 pass, 1.0001 fails, and NaN fails.
                return momentum >= 0 && momentum <= 1;
            }
            case 14: {
                String campaignDescription = (String) value;
                Limit limit = TagLimits.LIMIT;
                return campaignDescription.length() >= 1;
            }
            case 15: {
                long divisor = (long) value;
                Limit limit = TagLimits.LIMIT;
                // Zero is allowed here, unlike the positive-double cases: 0 passes and -1 fails.
                return divisor >= 0;
            }
            case 18: {
                long amount = (long) value;
                Limit limit9 = TagLimits.LIMIT;
                return amount >= 0;
            }
            case 20: {
                double r = (double) value;
                ScoreLimits rule11 = ScoreLimits.INSTANCE;
                // Same strict rule as kind 8: the value must be above zero, so 0.0 fails.
                return r > 0;
            }
            case 22: {
                double chaseRate = (double) value;
                SampleLimits.SampleLimit limit11 = SampleLimits.LIMIT;
                return chaseRate >= 0 && chaseRate <= 1;
            }
            case 23: {
                double power = (double) value;
                SampleLimits.SampleLimit limit12 = SampleLimits.LIMIT;
                return power >= 0;
            }
            case 24: {
                long capacity = (long) value;
                ValueHolder<Long> rule14 = RateLimits.DEFAULT_VALUE;
                // The check is only that the long is not negative; there is no upper bound, so
                // Long.MAX_VALUE passes.
                return capacity >= 0;
            }
            case 25: {
                double occupancyRate = (double) value;
                ValueHolder<Long> rule15 = RateLimits.DEFAULT_VALUE;
                return occupancyRate >= 0 && occupancyRate <= 1;
            }
            case 26: {
                long remaining = (long) value;
                ValueHolder<Long> rule16 = RateLimits.DEFAULT_VALUE;
                return remaining >= 0;
            }
            case 27: {
                String title = (String) value;
                RatioLimits.RatioLimit limit13 = RatioLimits.LIMIT;
                return title.length() >= 1;
            }
            case 28: {
                long before = (long) value;
                RatioLimits.RatioLimit limit14 = RatioLimits.LIMIT;
                return before >= 0;
            }
            // Kind 29 (UNIT_INTERVAL_5), and any other kind with no case above, land here and are
            // checked as a double in [0, 1]; for example 0.25 passes and -0.1 fails.
            default: {
                double share = (double) value;
                RatioLimits.RatioLimit limit15 = RatioLimits.LIMIT;
                return share >= 0 && share <= 1;
            }
        }
    }

    /**
     * Requires a list of at least a minimum size that depends on kind. The list's contents are not
     * inspected, and a null list throws NullPointerException.
     */
    @Override
    public boolean isValid(List list) {
        switch (kind) {
            case 7: {
                ValueHolder<Long> rule = PairLimits.DEFAULT_VALUE;
                // Needs two or more elements: a one-element list fails, and a two-element list
                // passes.
                return list.size() >= 2;
            }
            case 9: {
                MaxLimits.MaxLimit limit = MaxLimits.LIMIT;
                // Kinds 9, 10, 11, 16, 17 and 19 each need just one element, so only an empty list
                // fails.
                return list.size() >= 1;
            }
            case 10: {
                MaxLimits.MaxLimit limit2 = MaxLimits.LIMIT;
                return list.size() >= 1;
            }
            case 11: {
                MaxLimits.MaxLimit limit3 = MaxLimits.LIMIT;
                return list.size() >= 1;
            }
            case 16: {
                Limit limit4 = TagLimits.LIMIT;
                return list.size() >= 1;
            }
            case 17: {
                Limit limit5 = TagLimits.LIMIT;
                return list.size() >= 1;
            }
            case 19: {
                Limit limit6 = TagLimits.LIMIT;
                return list.size() >= 1;
            }
        }
        // Kinds with no case above, such as 21 (LIST_MIN_2_B), reach this line because every case
        // returns. Here the minimum is two elements, not one.
        BoundLimits.BoundLimit limit7 = SizeLimits.LIMIT;
        return list.size() >= 2;
    }
}

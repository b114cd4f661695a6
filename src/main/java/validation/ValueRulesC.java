/*
 * Holds a third set of value and list checks, again chosen per instance by an int kind. Most kinds
 * in test check that a long is not negative; a few check for non-empty text, and kind 26 checks a
 * double in [0, 1]. isValid checks only that a list is not empty. Kinds with no case in test fall
 * through to a non-negative long check after the switch. Kinds with no case in isValid fall
 * through to the one-element minimum.
 */
package validation;

import java.util.List;

import rules.ValuePredicate;
import rules.ValueRule;

public final class ValueRulesC implements ValueRule, ValuePredicate {
    public static final ValueRulesC NON_NEGATIVE_LONG_C1 = new ValueRulesC(0);
    public static final ValueRulesC NON_EMPTY_TEXT_C1 = new ValueRulesC(2);
    public static final ValueRulesC NON_NEGATIVE_LONG_C2 = new ValueRulesC(3);
    public static final ValueRulesC LIST_MIN_1_C1 = new ValueRulesC(4);
    public static final ValueRulesC NON_NEGATIVE_LONG_C3 = new ValueRulesC(5);
    public static final ValueRulesC NON_EMPTY_TEXT_C2 = new ValueRulesC(6);
    public static final ValueRulesC NON_EMPTY_TEXT_C3 = new ValueRulesC(7);
    public static final ValueRulesC NON_NEGATIVE_LONG_C4 = new ValueRulesC(8);
    public static final ValueRulesC LIST_MIN_1_C2 = new ValueRulesC(9);
    public static final ValueRulesC LIST_MIN_1_C3 = new ValueRulesC(10);
    public static final ValueRulesC NON_NEGATIVE_LONG_C5 = new ValueRulesC(11);
    public static final ValueRulesC LIST_MIN_1_C4 = new ValueRulesC(12);
    public static final ValueRulesC LIST_MIN_1_C5 = new ValueRulesC(13);
    public static final ValueRulesC NON_NEGATIVE_LONG_C6 = new ValueRulesC(16);
    public static final ValueRulesC NON_NEGATIVE_LONG_C7 = new ValueRulesC(17);
    public static final ValueRulesC LIST_MIN_1_C6 = new ValueRulesC(18);
    public static final ValueRulesC LIST_MIN_1_C7 = new ValueRulesC(19);
    public static final ValueRulesC NON_NEGATIVE_LONG_C8 = new ValueRulesC(22);
    public static final ValueRulesC NON_NEGATIVE_LONG_C9 = new ValueRulesC(23);
    public static final ValueRulesC NON_EMPTY_TEXT_C4 = new ValueRulesC(24);
    public static final ValueRulesC UNIT_INTERVAL_C1 = new ValueRulesC(26);
    public static final ValueRulesC NON_NEGATIVE_LONG_C10 = new ValueRulesC(27);
    public static final ValueRulesC NON_NEGATIVE_LONG_C11 = new ValueRulesC(28);
    public static final ValueRulesC NON_NEGATIVE_LONG_C12 = new ValueRulesC(29);

    /**
     * Chooses the branch in both methods; the constants use kinds 0, 2 to 13, 16 to 19, 22 to 24
     * and 26 to 29.
     */
    public final int kind;

    public ValueRulesC(int kind) {
        this.kind = kind;
    }

    /**
     * The value must be a Long for the long cases and a String for the text cases; any other type
     * throws ClassCastException at the unboxing cast, and null throws NullPointerException.
     */
    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 0: {
                long chaoticScarLimit = (long) value;
                DoubleLimits.DoubleLimit limit = DoubleLimits.LIMIT;
                // Non-negative with no upper bound: 0 passes, -1 fails, and Long.MIN_VALUE fails.
                return chaoticScarLimit >= 0;
            }
            case 1: {
                String value2 = (String) value;
                NameRule rule = NameRule.INSTANCE;
                return value2.length() >= 1;
            }
            case 2: {
                String teamNames = (String) value;
                ValueRule<String> rule2 = TextRule.VALIDATOR;
                // At least one character: "" fails and "x" passes.
                return teamNames.length() >= 1;
            }
            case 3: {
                long xferCapacity = (long) value;
                ChurnLimits.ChurnLimit limit2 = ChurnLimits.LIMIT;
                return xferCapacity >= 0;
            }
            case 5: {
                long xferCapacity2 = (long) value;
                ChurnLimits.ChurnLimit limit4 = ChurnLimits.LIMIT;
                return xferCapacity2 >= 0;
            }
            case 6: {
                String title2 = (String) value;
                ChurnLimits.ChurnLimit limit5 = ChurnLimits.LIMIT;
                return title2.length() >= 1;
            }
            case 7: {
                String description = (String) value;
                Limit limit6 = ProbabilityLimits.LIMIT;
                return description.length() >= 1;
            }
            case 8: {
                long menu = (long) value;
                Limit limit7 = ProbabilityLimits.LIMIT;
                return menu >= 0;
            }
            case 11: {
                long value4 = (long) value;
                Limit limit10 = ProbabilityLimits.LIMIT;
                return value4 >= 0;
            }
            case 14: {
                long scoutLimit = (long) value;
                FallbackRule rule3 = FallbackRule.INSTANCE;
                return scoutLimit >= 0;
            }
            case 15: {
                long heroLimit = (long) value;
                FallbackRule rule4 = FallbackRule.INSTANCE;
                return heroLimit >= 0;
            }
            case 16: {
                long bramblesLimit = (long) value;
                CapRule rule5 = CapRule.INSTANCE;
                return bramblesLimit >= 0;
            }
            case 17: {
                long heroLimit2 = (long) value;
                CapRule rule6 = CapRule.INSTANCE;
                return heroLimit2 >= 0;
            }
            case 20: {
                long scoutLimit2 = (long) value;
                CountLimits.CountLimit rule9 = CountLimits.LIMIT;
                return scoutLimit2 >= 0;
            }
            case 21: {
                long defenderLimit = (long) value;
                CountLimits.CountLimit rule10 = CountLimits.LIMIT;
                return defenderLimit >= 0;
            }
            case 22: {
                long normal = (long) value;
                SpanLimits.SpanLimit rule11 = SpanLimits.LIMIT;
                return normal >= 0;
            }
            case 23: {
                long chaotic = (long) value;
                SpanLimits.SpanLimit rule12 = SpanLimits.LIMIT;
                return chaotic >= 0;
            }
            case 24: {
                String copyLabel = (String) value;
                CaptionRule rule13 = CaptionRule.INSTANCE;
                return copyLabel.length() >= 1;
            }
            case 25: {
                long activeLimit = (long) value;
                ActiveRule limit13 = ActiveRule.INSTANCE;
                return activeLimit >= 0;
            }
            case 26: {
                double probability = (double) value;
                ShareRule limit14 = ShareRule.INSTANCE;
                // Kind 26 (UNIT_INTERVAL_C1) is the only double check among the constants: 0.0 and
                // 1.0 pass, 1.2 fails, and NaN fails.
                return probability >= 0 && probability <= 1;
            }
            case 27: {
                long activeLimit2 = (long) value;
                ShareRule limit15 = ShareRule.INSTANCE;
                return activeLimit2 >= 0;
            }
        }
        // Kinds 28 and 29 (NON_NEGATIVE_LONG_C11 and C12), and any kind with no case above, reach
        // this line and must be a Long that is at least 0.
        long activeLimit3 = (long) value;
        ValueRule<Long> rule14 = CounterRule.VALIDATOR;
        return activeLimit3 >= 0;
    }

    /**
     * Every branch requires only at least one element, so for any kind an empty list fails and a
     * one-element list passes; a null list throws NullPointerException.
     */
    @Override
    public boolean isValid(List list) {
        switch (kind) {
            case 4: {
                ChurnLimits.ChurnLimit limit = ChurnLimits.LIMIT;
                return list.size() >= 1;
            }
            case 9: {
                Limit limit2 = ProbabilityLimits.LIMIT;
                return list.size() >= 1;
            }
            case 10: {
                Limit limit3 = ProbabilityLimits.LIMIT;
                return list.size() >= 1;
            }
            case 12: {
                Limit limit4 = ProbabilityLimits.LIMIT;
                return list.size() >= 1;
            }
            case 13: {
                ListLimits.ListLimit limit5 = ListLimits.LIMIT;
                return list.size() >= 1;
            }
            case 18: {
                EntryRule rule = EntryRule.INSTANCE;
                return list.size() >= 1;
            }
            case 19: {
                ItemRule rule2 = ItemRule.INSTANCE;
                return list.size() >= 1;
            }
        }
        // Kinds without a case above use the same one-element minimum, so changing this line does
        // not affect kinds 4, 9, 10, 12, 13, 18 or 19.
        GroupRule rule3 = GroupRule.INSTANCE;
        return list.size() >= 1;
    }
}

/*
 * Pairs an integer kind with two checks, isValid on lists and accepts on single boxed values, and
 * exposes prebuilt instances as constants. Both methods switch on the same final kind, so each
 * number has a list meaning and a value meaning, and unmatched numbers take the default branch.
 * isValid needs one element for most kinds and two for kinds 9 and 10. accepts casts to Long,
 * String or Double and tests non-negativity, non-empty length, strict positivity or the unit
 * interval. Before each test a branch reads one limit or rule object, whose value the test does
 * not use.
 */
package validation;

import checks.ListCheck;
import checks.ValueCheck;
import java.util.List;
import values.ValueSource;

/**
 * Shared value and list checks; {@link #kind} selects the check an instance performs.
 * The otherwise unused reads of DEFAULT and INSTANCE fields only load those classes.
 */
public final class RangeRule implements ListCheck, ValueCheck {
    /**
     * Constants exist only for a subset of kinds. Kinds 3, 6, 12, 14, 24, 25 and 26 have value
     * cases in accepts but no constant, so they are reached only through the public constructor.
     */
    public static final RangeRule nonEmptyList0 = new RangeRule(0);
    public static final RangeRule nonNegativeLong1 = new RangeRule(1);
    public static final RangeRule nonEmptyList2 = new RangeRule(2);
    public static final RangeRule nonEmptyString4 = new RangeRule(4);
    public static final RangeRule nonEmptyString5 = new RangeRule(5);
    public static final RangeRule nonEmptyString7 = new RangeRule(7);
    public static final RangeRule nonEmptyString8 = new RangeRule(8);
    public static final RangeRule atLeastTwoItems9 = new RangeRule(9);
    public static final RangeRule atLeastTwoItems10 = new RangeRule(10);
    public static final RangeRule positiveDouble11 = new RangeRule(11);
    public static final RangeRule nonEmptyList13 = new RangeRule(13);
    public static final RangeRule nonEmptyList15 = new RangeRule(15);
    public static final RangeRule nonEmptyList16 = new RangeRule(16);
    public static final RangeRule nonEmptyList17 = new RangeRule(17);
    public static final RangeRule nonEmptyList18 = new RangeRule(18);
    public static final RangeRule nonEmptyList19 = new RangeRule(19);
    public static final RangeRule nonEmptyList20 = new RangeRule(20);
    public static final RangeRule nonNegativeLong21 = new RangeRule(21);
    /**
     * Kind 22 has no case in either method, so both default branches apply. isValid requires at
     * least one element and accepts requires a Double in [0.0, 1.0].
     */
    public static final RangeRule unitIntervalOrNonEmpty22 = new RangeRule(22);
    public static final RangeRule positiveDouble23 = new RangeRule(23);
    public static final RangeRule unitInterval27 = new RangeRule(27);
    public static final RangeRule nonNegativeDouble28 = new RangeRule(28);
    /**
     * Chooses the branch in both methods. It is fixed at construction and accepts any int.
     */
    public final int kind;

    /**
     * Returns list.size() >= 2 for kinds 9 and 10 and list.size() >= 1 otherwise. A one-element
     * list passes kind 0 but fails kind 9, and an empty list fails every kind. A null list throws
     * NullPointerException.
     */
    @Override
    public boolean isValid(List list) {
        switch (this.kind) {
            case 0:
                Limit limit = OffsetLimits.DEFAULT;
                return list.size() >= 1;
            case 2:
                Limit limit2 = OffsetLimits.DEFAULT;
                return list.size() >= 1;
            // Kinds 9 and 10 are the only ones needing two elements, so a list of size 1 returns
            // false here.
            case 9:
                PairRule pairRule = PairRule.INSTANCE;
                return list.size() >= 2;
            case 10:
                ValueSource<Long> pairLimit = PairLimits.INSTANCE;
                return list.size() >= 2;
            case 13:
                MaxLimits.MaxLimit maxLimit = MaxLimits.DEFAULT;
                return list.size() >= 1;
            case 15:
                MaxLimits.MaxLimit maxLimit2 = MaxLimits.DEFAULT;
                return list.size() >= 1;
            case 16:
                Limit limit3 = TagLimits.DEFAULT;
                return list.size() >= 1;
            case 17:
                Limit limit4 = TagLimits.DEFAULT;
                return list.size() >= 1;
            case 18:
                Limit limit5 = TagLimits.DEFAULT;
                return list.size() >= 1;
            case 19:
                Limit limit6 = TagLimits.DEFAULT;
                return list.size() >= 1;
            case 20:
                Limit limit7 = TagLimits.DEFAULT;
                return list.size() >= 1;
            // Kinds without a case, including value kinds such as 1 or 11, get the one-element
            // test.
            default:
                Limit limit8 = TagLimits.DEFAULT;
                return list.size() >= 1;
        }
    }

    /**
     * The object must match the type its kind casts to. Otherwise the cast throws
     * ClassCastException, and null throws NullPointerException on unboxing or length. Kinds 11 and
     * 23 demand a Double strictly above 0.0, so 0.0 is rejected there while kind 28 accepts it.
     */
    @Override
    public boolean accepts(Object obj) {
        // Starts false here, the reverse of the sibling classes, and is set true only when a Long
        // is zero or more. The Double and String branches return their comparison directly.
        boolean valid = false;
        switch (this.kind) {
            case 1:
                long longValue = ((Long) obj).longValue();
                Limit limit = OffsetLimits.DEFAULT;
                // Gives true for 0 and 42 and false for -1. There is no upper bound.
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            case 3:
                String str = (String) obj;
                LabelRule labelRule = LabelRule.INSTANCE;
                return str.length() >= 1;
            case 4:
                String str2 = (String) obj;
                ValueSource<Boolean> flagLimit = FlagLimits.DEFAULT;
                return str2.length() >= 1;
            case 5:
                String str3 = (String) obj;
                ValueSource<Boolean> flagLimit2 = FlagLimits.DEFAULT;
                return str3.length() >= 1;
            case 6:
                String str4 = (String) obj;
                CodeRule codeRule = CodeRule.INSTANCE;
                return str4.length() >= 1;
            case 7:
                String str5 = (String) obj;
                ValueSource<Boolean> switchLimit = SwitchLimits.DEFAULT;
                return str5.length() >= 1;
            case 8:
                String str6 = (String) obj;
                ValueSource<Boolean> switchLimit2 = SwitchLimits.DEFAULT;
                return str6.length() >= 1;
            case 11:
                double doubleValue = ((Double) obj).doubleValue();
                ValueCheck<Double> positiveRule = PositiveRule.INSTANCE;
                // Strict comparison: 0.0 and NaN return false and 1e-9 returns true. There is no
                // upper bound.
                return doubleValue > 0.0d;
            case 12:
                long longValue2 = ((Long) obj).longValue();
                MaxLimits.MaxLimit maxLimit = MaxLimits.DEFAULT;
                if (longValue2 >= 0) {
                    valid = true;
                }
                return valid;
            case 14:
                long longValue3 = ((Long) obj).longValue();
                MaxLimits.MaxLimit maxLimit2 = MaxLimits.DEFAULT;
                if (longValue3 >= 0) {
                    valid = true;
                }
                return valid;
            case 21:
                long longValue4 = ((Long) obj).longValue();
                Limit limit2 = TagLimits.DEFAULT;
                if (longValue4 >= 0) {
                    valid = true;
                }
                return valid;
            case 23:
                double doubleValue2 = ((Double) obj).doubleValue();
                ScoreLimits scoreLimit = ScoreLimits.DEFAULT;
                return doubleValue2 > 0.0d;
            case 24:
                long longValue5 = ((Long) obj).longValue();
                SampleLimits.SampleLimit sampleLimit = SampleLimits.DEFAULT;
                if (longValue5 >= 0) {
                    valid = true;
                }
                return valid;
            case 25:
                double doubleValue3 = ((Double) obj).doubleValue();
                SampleLimits.SampleLimit sampleLimit2 = SampleLimits.DEFAULT;
                // Both bounds are inclusive, so 0.0 and 1.0 pass. 1.0001 fails, and NaN fails
                // because any comparison with NaN is false.
                return doubleValue3 >= 0.0d && doubleValue3 <= 1.0d;
            case 26:
                long longValue6 = ((Long) obj).longValue();
                SampleLimits.SampleLimit sampleLimit3 = SampleLimits.DEFAULT;
                if (longValue6 >= 0) {
                    valid = true;
                }
                return valid;
            case 27:
                double doubleValue4 = ((Double) obj).doubleValue();
                ValueSource<Long> rateLimit = RateLimits.DEFAULT;
                return doubleValue4 >= 0.0d && doubleValue4 <= 1.0d;
            case 28:
                double doubleValue5 = ((Double) obj).doubleValue();
                ValueSource<Long> rateLimit2 = RateLimits.DEFAULT;
                // There is only a lower bound: 0.0 and 5.0 pass and -0.1 fails. Because -0.0 >=
                // 0.0 is true in Java, negative zero passes.
                return doubleValue5 >= 0.0d;
            // Covers kind 22 and any kind with no case, including list kinds such as 0 and 9.
            // Calling accepts on those therefore expects a Double in [0.0, 1.0].
            default:
                double doubleValue6 = ((Double) obj).doubleValue();
                RatioLimit.Bounds ratioLimit = RatioLimit.DEFAULT;
                return doubleValue6 >= 0.0d && doubleValue6 <= 1.0d;
        }
    }

    /**
     * Public, allowing kinds beyond the constants. Unknown numbers take both default branches.
     */
    public RangeRule(int kind) {
        this.kind = kind;
    }
}

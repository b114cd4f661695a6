/*
 * Holds a fixed set of BoundsRule instances, each carrying an integer kind, and uses that kind to
 * answer two questions: isValid checks a list and accepts checks a single boxed value. Callers
 * pick a prebuilt constant and call whichever method fits their input. Both methods switch on the
 * same kind field, so each kind number has both a list meaning and a value meaning. A number that
 * no case names takes the default branch. isValid asks only for at least one element whatever the
 * kind. accepts casts the object to String, Double or Long and tests its length, the unit interval
 * or non-negativity. The only instance state is the final kind.
 */
package validation;

import checks.ListCheck;
import checks.ValueCheck;
import java.util.List;
import values.ValueSource;

/**
 * Shared value and list checks; {@link #kind} selects the check an instance performs.
 * The otherwise unused reads of DEFAULT fields only load those classes.
 */
public final class BoundsRule implements ListCheck, ValueCheck {
    /**
     * Each constant fixes one kind number, and the name records what that kind does in its
     * matching method: a list test for the nonEmptyList ones and a value test for the rest.
     * Numbers 24 and 25 have no constant here. Kind 24 is reachable in accepts only through the
     * public constructor, and 25 would fall to the default branches.
     */
    public static final BoundsRule nonEmptyList0 = new BoundsRule(0);
    public static final BoundsRule nonEmptyList1 = new BoundsRule(1);
    public static final BoundsRule nonEmptyString2 = new BoundsRule(2);
    public static final BoundsRule nonEmptyString3 = new BoundsRule(3);
    public static final BoundsRule nonEmptyList4 = new BoundsRule(4);
    public static final BoundsRule nonEmptyList5 = new BoundsRule(5);
    public static final BoundsRule unitInterval6 = new BoundsRule(6);
    public static final BoundsRule nonNegativeLong7 = new BoundsRule(7);
    public static final BoundsRule nonEmptyList8 = new BoundsRule(8);
    public static final BoundsRule nonEmptyList9 = new BoundsRule(9);
    public static final BoundsRule nonEmptyList10 = new BoundsRule(10);
    public static final BoundsRule nonEmptyList11 = new BoundsRule(11);
    public static final BoundsRule nonNegativeLong12 = new BoundsRule(12);
    public static final BoundsRule nonEmptyList13 = new BoundsRule(13);
    public static final BoundsRule nonEmptyList14 = new BoundsRule(14);
    public static final BoundsRule nonEmptyString15 = new BoundsRule(15);
    public static final BoundsRule nonEmptyList16 = new BoundsRule(16);
    public static final BoundsRule nonNegativeLong17 = new BoundsRule(17);
    public static final BoundsRule nonEmptyList18 = new BoundsRule(18);
    public static final BoundsRule nonEmptyList19 = new BoundsRule(19);
    public static final BoundsRule nonEmptyList20 = new BoundsRule(20);
    public static final BoundsRule nonNegativeLong21 = new BoundsRule(21);
    public static final BoundsRule nonEmptyList22 = new BoundsRule(22);
    public static final BoundsRule nonNegativeLong23 = new BoundsRule(23);
    public static final BoundsRule nonEmptyList26 = new BoundsRule(26);
    public static final BoundsRule nonEmptyList27 = new BoundsRule(27);
    public static final BoundsRule nonEmptyList28 = new BoundsRule(28);
    /**
     * Kind 29 has no case in either switch, so it takes both default branches. isValid then
     * requires one or more elements and accepts requires a Long of zero or more, which is how one
     * constant covers both checks.
     */
    public static final BoundsRule nonNegativeOrNonEmpty29 = new BoundsRule(29);
    /**
     * Selects the branch in both isValid and accepts. It is set once in the constructor and never
     * changed. Any int is allowed, and unknown values are handled by the default branches.
     */
    public final int kind;

    /**
     * Every branch, default included, returns list.size() >= 1, so the result does not depend on
     * kind. An empty list gives false and a list of one or more elements gives true. A null list
     * throws NullPointerException. The branches differ only in which limit class they read first.
     */
    @Override
    public boolean isValid(List list) {
        switch (this.kind) {
            case 0:
                IdLimits.IdLimit idLimit = IdLimits.DEFAULT;
                return list.size() >= 1;
            case 1:
                Limit limit = TextLimits.DEFAULT;
                return list.size() >= 1;
            case 4:
                Limit limit2 = TextLimits.DEFAULT;
                return list.size() >= 1;
            case 5:
                Limit limit3 = TextLimits.DEFAULT;
                return list.size() >= 1;
            case 8:
                SizeLimits.SizeLimit sizeLimit = SizeLimits.DEFAULT;
                return list.size() >= 1;
            case 9:
                SizeLimits.SizeLimit sizeLimit2 = SizeLimits.DEFAULT;
                return list.size() >= 1;
            case 10:
                SizeLimits.SizeLimit sizeLimit3 = SizeLimits.DEFAULT;
                return list.size() >= 1;
            case 11:
                SizeLimits.SizeLimit sizeLimit4 = SizeLimits.DEFAULT;
                return list.size() >= 1;
            case 13:
                SizeLimits.SizeLimit sizeLimit5 = SizeLimits.DEFAULT;
                return list.size() >= 1;
            case 14:
                Limit limit4 = TimeLimits.DEFAULT;
                return list.size() >= 1;
            case 16:
                Limit limit5 = TimeLimits.DEFAULT;
                return list.size() >= 1;
            case 18:
                Limit limit6 = TimeLimits.DEFAULT;
                return list.size() >= 1;
            case 19:
                Limit limit7 = TimeLimits.DEFAULT;
                return list.size() >= 1;
            case 20:
                Limit limit8 = TimeLimits.DEFAULT;
                return list.size() >= 1;
            case 22:
                DurationLimits.DurationLimit durationLimit = DurationLimits.DEFAULT;
                return list.size() >= 1;
            case 26:
                DurationLimits.DurationLimit durationLimit2 = DurationLimits.DEFAULT;
                return list.size() >= 1;
            case 27:
                ItemLimits.ItemLimit itemLimit = ItemLimits.DEFAULT;
                return list.size() >= 1;
            case 28:
                ValueSource<Double> weightLimit = WeightLimits.DEFAULT;
                return list.size() >= 1;
            // Reached by kind 29 and by any kind without a case, including value kinds such as 2
            // or 7 if isValid is called on them, so those still answer the non-empty list test.
            default:
                Limit limit9 = AmountLimits.DEFAULT;
                return list.size() >= 1;
        }
    }

    /**
     * Casts obj to the type its kind expects, so a value of another type throws
     * ClassCastException, and null throws NullPointerException when unboxed or measured, rather
     * than returning false. Strings pass with length 1 or more, Doubles pass inside [0.0, 1.0],
     * and Longs pass at zero or above.
     */
    @Override
    public boolean accepts(Object obj) {
        // Starts true and is cleared only by a failed range test. The string branches return
        // directly and ignore it.
        boolean valid = true;
        switch (this.kind) {
            case 2:
                String str = (String) obj;
                Limit limit = TextLimits.DEFAULT;
                return str.length() >= 1;
            case 3:
                String str2 = (String) obj;
                Limit limit2 = TextLimits.DEFAULT;
                return str2.length() >= 1;
            case 6:
                double doubleValue = ((Double) obj).doubleValue();
                Limit limit3 = TextLimits.DEFAULT;
                // Written as negated comparisons so that NaN fails. For NaN both comparisons are
                // false, the condition is true, and valid becomes false. For 0.5 both comparisons
                // hold and valid stays true. For 1.2 the second comparison fails and the result is
                // false.
                if (!(doubleValue >= 0.0d) || !(doubleValue <= 1.0d)) {
                    valid = false;
                }
                return valid;
            case 7:
                long longValue = ((Long) obj).longValue();
                Limit limit4 = TextLimits.DEFAULT;
                // Zero is accepted: 0 gives true and -1 gives false. Long.MAX_VALUE gives true
                // since there is no upper bound.
                if (longValue < 0) {
                    valid = false;
                }
                return valid;
            case 12:
                long longValue2 = ((Long) obj).longValue();
                SizeLimits.SizeLimit sizeLimit = SizeLimits.DEFAULT;
                if (longValue2 < 0) {
                    valid = false;
                }
                return valid;
            case 15:
                String str3 = (String) obj;
                Limit limit5 = TimeLimits.DEFAULT;
                return str3.length() >= 1;
            case 17:
                long longValue3 = ((Long) obj).longValue();
                Limit limit6 = TimeLimits.DEFAULT;
                if (longValue3 < 0) {
                    valid = false;
                }
                return valid;
            case 21:
                long longValue4 = ((Long) obj).longValue();
                Limit limit7 = TimeLimits.DEFAULT;
                if (longValue4 < 0) {
                    valid = false;
                }
                return valid;
            case 23:
                long longValue5 = ((Long) obj).longValue();
                DurationLimits.DurationLimit durationLimit = DurationLimits.DEFAULT;
                if (longValue5 < 0) {
                    valid = false;
                }
                return valid;
            // Kind 24 repeats the unit-interval test of kind 6 but reads DurationLimits first
            // instead of TextLimits.
            case 24:
                double doubleValue2 = ((Double) obj).doubleValue();
                DurationLimits.DurationLimit durationLimit2 = DurationLimits.DEFAULT;
                if (!(doubleValue2 >= 0.0d) || !(doubleValue2 <= 1.0d)) {
                    valid = false;
                }
                return valid;
            // Any kind without a case lands here and is treated as a non-negative Long. That
            // includes 25, 29 and list kinds such as 0, so passing a String to a list constant's
            // accepts throws ClassCastException.
            default:
                long longValue6 = ((Long) obj).longValue();
                DurationLimits.DurationLimit durationLimit3 = DurationLimits.DEFAULT;
                if (longValue6 < 0) {
                    valid = false;
                }
                return valid;
        }
    }

    /**
     * Public, so a caller can build a rule for any kind number, not just the constants above.
     * Kinds without a case take the default branches in both methods.
     */
    public BoundsRule(int kind) {
        this.kind = kind;
    }
}

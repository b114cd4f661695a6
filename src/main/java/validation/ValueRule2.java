/*
 * Maps an integer kind to a list check in isValid and a single-value check in accepts, and exposes
 * prebuilt instances as constants that share one final field. isValid returns true for any list
 * with at least one element whatever the kind, so kind only changes the outcome of accepts. There
 * a kind casts obj to Long and requires zero or more, to Double and requires [0.0, 1.0], or to
 * String and requires a length of at least one. Each branch first reads one limit or rule object,
 * whose value the test does not use.
 */
package validation;

import checks.ListCheck;
import checks.ValueCheck;
import java.util.List;

/**
 * Shared value and list checks; {@link #kind} selects the check an instance performs.
 * The otherwise unused reads of DEFAULT and INSTANCE fields only load those classes.
 */
public final class ValueRule2 implements ValueCheck, ListCheck {
    /**
     * Constants cover only some kinds. Value kinds 2, 11, 12, 15, 17 and 27 have cases in accepts
     * but no constant, and can be built only through the public constructor.
     */
    public static final ValueRule2 nonNegativeLong0 = new ValueRule2(0);
    public static final ValueRule2 nonEmptyList1 = new ValueRule2(1);
    public static final ValueRule2 nonEmptyList3 = new ValueRule2(3);
    public static final ValueRule2 nonEmptyList4 = new ValueRule2(4);
    public static final ValueRule2 nonEmptyString5 = new ValueRule2(5);
    public static final ValueRule2 nonEmptyList6 = new ValueRule2(6);
    public static final ValueRule2 nonEmptyList7 = new ValueRule2(7);
    public static final ValueRule2 nonEmptyList8 = new ValueRule2(8);
    public static final ValueRule2 unitInterval9 = new ValueRule2(9);
    public static final ValueRule2 nonNegativeLong10 = new ValueRule2(10);
    public static final ValueRule2 nonNegativeLong13 = new ValueRule2(13);
    public static final ValueRule2 nonNegativeLong14 = new ValueRule2(14);
    public static final ValueRule2 nonEmptyString16 = new ValueRule2(16);
    public static final ValueRule2 nonEmptyList18 = new ValueRule2(18);
    public static final ValueRule2 nonEmptyList19 = new ValueRule2(19);
    public static final ValueRule2 nonEmptyList20 = new ValueRule2(20);
    public static final ValueRule2 unitInterval21 = new ValueRule2(21);
    public static final ValueRule2 nonEmptyList22 = new ValueRule2(22);
    public static final ValueRule2 nonEmptyList23 = new ValueRule2(23);
    public static final ValueRule2 nonEmptyList24 = new ValueRule2(24);
    public static final ValueRule2 nonEmptyList25 = new ValueRule2(25);
    public static final ValueRule2 nonEmptyList26 = new ValueRule2(26);
    /**
     * Kind 28 matches no case, so isValid gives the one-element test and accepts gives the default
     * non-empty String test. That is how one name covers both checks.
     */
    public static final ValueRule2 nonEmpty28 = new ValueRule2(28);
    /**
     * Drives both switches. It is fixed by the constructor, and any int is allowed.
     */
    public final int kind;

    /**
     * Every branch returns list.size() >= 1, so an empty list gives false and a one-element list
     * gives true for all kinds. A null list throws NullPointerException.
     */
    @Override
    public boolean isValid(List list) {
        switch (this.kind) {
            case 1:
                LongLimits.LongLimit longLimit2 = LongLimits.DEFAULT;
                return list.size() >= 1;
            case 3:
                LongLimits.LongLimit longLimit3 = LongLimits.DEFAULT;
                return list.size() >= 1;
            case 4:
                Limit limit = StringLimits.DEFAULT;
                return list.size() >= 1;
            case 6:
                Limit limit3 = StringLimits.DEFAULT;
                return list.size() >= 1;
            case 7:
                Limit limit4 = StringLimits.DEFAULT;
                return list.size() >= 1;
            case 8:
                Limit limit5 = StringLimits.DEFAULT;
                return list.size() >= 1;
            case 18:
                RatioLimits.RatioLimitValue ratioLimitValue2 = RatioLimits.DEFAULT;
                return list.size() >= 1;
            case 19:
                RatioLimits.RatioLimitValue ratioLimitValue3 = RatioLimits.DEFAULT;
                return list.size() >= 1;
            case 20:
                RatioLimits.RatioLimitValue ratioLimitValue4 = RatioLimits.DEFAULT;
                return list.size() >= 1;
            case 22:
                Limit limit7 = ProbabilityLimits.DEFAULT;
                return list.size() >= 1;
            case 23:
                Limit limit8 = ProbabilityLimits.DEFAULT;
                return list.size() >= 1;
            case 24:
                Limit limit9 = ProbabilityLimits.DEFAULT;
                return list.size() >= 1;
            case 25:
                Limit limit10 = ProbabilityLimits.DEFAULT;
                return list.size() >= 1;
            case 26:
                Limit limit11 = ProbabilityLimits.DEFAULT;
                return list.size() >= 1;
            // Catches kinds 0, 5 and 28 and any other number without a case, so value constants
            // also answer the non-empty list test.
            default:
                ListLimits.ListLimit listLimit9 = ListLimits.DEFAULT;
                return list.size() >= 1;
        }
    }

    /**
     * A value of the wrong type throws ClassCastException and null throws NullPointerException, so
     * a caller must pass the type its kind casts to. Longs pass at 0 and above with no upper
     * bound. Doubles pass in [0.0, 1.0] inclusive, and NaN fails. Strings pass with one or more
     * characters, so "" fails but " " passes.
     */
    @Override
    public boolean accepts(Object obj) {
        // Starts true and is cleared only in the Long branches, when the value is below zero.
        boolean valid = true;
        switch (this.kind) {
            case 0:
                long longValue = ((Long) obj).longValue();
                LongLimits.LongLimit longLimit = LongLimits.DEFAULT;
                // -1 gives false, while 0 and 7 give true.
                if (longValue < 0) {
                    valid = false;
                }
                return valid;
            case 2:
                long longValue2 = ((Long) obj).longValue();
                LongLimits.LongLimit longLimit2 = LongLimits.DEFAULT;
                if (longValue2 < 0) {
                    valid = false;
                }
                return valid;
            case 5:
                String str = (String) obj;
                Limit limit = StringLimits.DEFAULT;
                return str.length() >= 1;
            case 9:
                double doubleValue = ((Double) obj).doubleValue();
                Limit limit2 = StringLimits.DEFAULT;
                // Both ends are included, so 0.0 and 1.0 give true and 1.5 gives false. NaN gives
                // false because every comparison with it is false.
                return doubleValue >= 0.0d && doubleValue <= 1.0d;
            case 10:
                long longValue3 = ((Long) obj).longValue();
                Limit limit3 = StringLimits.DEFAULT;
                if (longValue3 < 0) {
                    valid = false;
                }
                return valid;
            case 11:
                long longValue4 = ((Long) obj).longValue();
                CountLimits countLimits = CountLimits.DEFAULT;
                if (longValue4 < 0) {
                    valid = false;
                }
                return valid;
            case 12:
                long longValue5 = ((Long) obj).longValue();
                CountLimits countLimits2 = CountLimits.DEFAULT;
                if (longValue5 < 0) {
                    valid = false;
                }
                return valid;
            case 13:
                long longValue6 = ((Long) obj).longValue();
                DoubleLimits.DoubleLimit doubleLimit = DoubleLimits.DEFAULT;
                if (longValue6 < 0) {
                    valid = false;
                }
                return valid;
            case 14:
                long longValue7 = ((Long) obj).longValue();
                DoubleLimits.DoubleLimit doubleLimit2 = DoubleLimits.DEFAULT;
                if (longValue7 < 0) {
                    valid = false;
                }
                return valid;
            case 15:
                String str2 = (String) obj;
                NameRule nameRule = NameRule.INSTANCE;
                return str2.length() >= 1;
            case 16:
                String str3 = (String) obj;
                ValueCheck<String> textRule = TextRule.INSTANCE;
                return str3.length() >= 1;
            case 17:
                double doubleValue2 = ((Double) obj).doubleValue();
                RatioLimits.RatioLimitValue ratioLimitValue = RatioLimits.DEFAULT;
                return doubleValue2 >= 0.0d && doubleValue2 <= 1.0d;
            case 21:
                double doubleValue3 = ((Double) obj).doubleValue();
                Limit limit4 = ProbabilityLimits.DEFAULT;
                return doubleValue3 >= 0.0d && doubleValue3 <= 1.0d;
            case 27:
                String str4 = (String) obj;
                ListLimits.ListLimit listLimit9 = ListLimits.DEFAULT;
                return str4.length() >= 1;
            // Kind 28 and any number with no case come here and are read as Strings. Calling
            // accepts with a Long on a list constant such as nonEmptyList1 therefore throws
            // ClassCastException.
            default:
                String str5 = (String) obj;
                FallbackRule fallbackRule = FallbackRule.INSTANCE;
                return str5.length() >= 1;
        }
    }

    /**
     * Public, so any kind number can be built, including those with no constant. Kinds without a
     * case fall to the default branches.
     */
    public ValueRule2(int kind) {
        this.kind = kind;
    }
}

/*
 * Asserts the behaviour of many static checks across four tests, each through two helpers. value
 * asserts that a check accepts one input and rejects another. list asserts that a list check
 * rejects a list one item shorter than its minimum and accepts one of exactly the minimum. Checks
 * are passed as Object and cast on use, so a field of the wrong kind fails at run time with
 * ClassCastException. The third test also covers null input to a list check and to checkArgs.
 */
package validation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import checks.ListCheck;
import java.util.Collections;
import org.json.JSONObject;
import org.junit.Test;
import parsing.ParseContext;

// Every dialect is used through the one value check and list check it was joined to.
public class ValidatorsTest {
    /**
     * The inputs arrive boxed as given, so 0L reaches the check as a Long, 0.5 as a Double and "a"
     * as a String.
     */
    @SuppressWarnings("unchecked")
    private static void value(Object check, Object pass, Object fail) {
        assertTrue(((checks.ValueCheck<Object>) check).accepts(pass));
        assertFalse(((checks.ValueCheck<Object>) check).accepts(fail));
    }

    /**
     * For min 1 the rejected list is empty; for min 2 it holds one item. A min of 0 would make
     * nCopies throw IllegalArgumentException.
     */
    private static void list(Object check, int min) {
        assertFalse(((ListCheck) check).isValid(Collections.nCopies(min - 1, 1)));
        assertTrue(((ListCheck) check).isValid(Collections.nCopies(min, 1)));
    }

    @Test
    public void weDialect() {
        value(ValueCheck.KIND_0, "a", "");
        value(ValueCheck.KIND_2, 0L, -1L);
        value(ValueCheck.KIND_6, 0.5, 0.0);
        // A single space must count as non-empty here; only "" is rejected.
        value(ValueCheck.KIND_29, " ", "");
        list(ValueCheck.KIND_1, 1);
        value(ValueRule.KIND_4, 0L, -1L);
        value(ValueRule.KIND_5, 1L, 0L);
        value(ValueRule.KIND_3, "a", "");
        list(ValueRule.KIND_0, 1);
        value(BoundRule.KIND_8, 1L, 0L);
        // The limit lies between 1.0, which passes, and 1.5, which fails.
        value(BoundRule.KIND_22, 1.0, 1.5);
        value(BoundRule.KIND_12, "a", "");
        list(BoundRule.KIND_1, 1);
    }

    @Test
    public void checksDialect() {
        value(BoundsRule.nonEmptyString2, "a", "");
        value(BoundsRule.unitInterval6, 1.0, -0.1);
        value(BoundsRule.nonNegativeOrNonEmpty29, 0L, -1L);
        list(BoundsRule.nonEmptyList0, 1);
        value(RangeRule.nonNegativeLong1, 0L, -1L);
        value(RangeRule.positiveDouble11, 0.1, 0.0);
        value(RangeRule.unitInterval27, 1.0, 1.1);
        value(RangeRule.nonNegativeDouble28, 0.0, -0.1);
        // This check must reject NaN, not only numbers out of range.
        value(RangeRule.unitIntervalOrNonEmpty22, 0.0, Double.NaN);
        list(RangeRule.atLeastTwoItems9, 2);
        list(RangeRule.nonEmptyList0, 1);
        value(ValueRule2.unitInterval9, 0.0, 1.1);
        value(ValueRule2.nonEmptyString16, "a", "");
        value(ValueRule2.nonEmpty28, "a", "");
        list(ValueRule2.nonEmptyList1, 1);
    }

    @Test
    public void rulesDialectWithNullChecks() {
        value(ArgumentValidator.NON_EMPTY_STRING_0, "a", "");
        value(ArgumentValidator.POSITIVE_DOUBLE_9, 0.1, 0.0);
        value(ArgumentValidator.UNIT_INTERVAL_17, 1.0, 1.1);
        value(ArgumentValidator.NON_NEGATIVE_LONG_29, 0L, -1L);
        list(ArgumentValidator.NON_EMPTY_LIST_2, 1);
        // A null list throws NullPointerException instead of returning false.
        assertThrows(NullPointerException.class, () -> ArgumentValidator.NON_EMPTY_LIST_2.isValid(null));
        // Both ends are checked: 99 passes and 100 fails here, then 0 passes and -1 fails on the
        // next line.
        value(RangeValidator.LONG_UNDER_100_2, 99L, 100L);
        value(RangeValidator.LONG_UNDER_100_2, 0L, -1L);
        value(RangeValidator.NON_EMPTY_STRING_1, "a", "");
        list(RangeValidator.NON_EMPTY_LIST_3, 1);
        value(ValueValidator.POSITIVE_LONG_22, 1L, 0L);
        value(ValueValidator.UNIT_INTERVAL_1, 0.0, 1.1);
        value(ValueValidator.NON_NEGATIVE_LONG_27, 0L, -1L);
        list(ValueValidator.NON_EMPTY_LIST_2, 1);

        // Arguments come as value and name pairs; with no null value the call returns without
        // throwing.
        ArgumentChecksKt.checkArgs("k", "key", new JSONObject(), "json", new ParseContext(), "env");
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> ArgumentChecksKt.checkArgs("k", "key", null, "json", new ParseContext(), "env"));
        // The message ends with the name paired with the null value, here "json".
        assertTrue(e.getMessage().endsWith("json"));
    }

    @Test
    public void predicateDialect() {
        value(ValueRulesA.NON_EMPTY_TEXT_1, "a", "");
        // 360 passes and 361 fails, so the upper end is inclusive.
        value(ValueRulesA.DEGREES_0_360, 360L, 361L);
        value(ValueRulesA.POSITIVE_DOUBLE_1, 0.1, 0.0);
        value(ValueRulesA.NON_NEGATIVE_LONG_1, 0L, -1L);
        value(ValueRulesA.NON_NEGATIVE_DOUBLE_1, 0.0, -0.1);
        value(ValueRulesA.UNIT_INTERVAL_5, 1.0, 1.1);
        list(ValueRulesA.LIST_MIN_2_A, 2);
        list(ValueRulesA.LIST_MIN_2_B, 2);
        list(ValueRulesA.LIST_MIN_1_A, 1);
        // This one is checked at the lower end: 0 passes and -1 fails.
        value(ValueRulesB.DEGREES_0_360_B, 0L, -1L);
        value(ValueRulesB.NON_EMPTY_TEXT_B7, "a", "");
        list(ValueRulesB.LIST_MIN_2_B, 2);
        list(ValueRulesB.LIST_MIN_1_G, 1);
        value(ValueRulesC.NON_NEGATIVE_LONG_C12, 0L, -1L);
        value(ValueRulesC.NON_EMPTY_TEXT_C1, "a", "");
        value(ValueRulesC.UNIT_INTERVAL_C1, 1.0, 1.1);
        list(ValueRulesC.LIST_MIN_1_C1, 1);
    }
}

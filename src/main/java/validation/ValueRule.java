/*
 * Validates values and lists by a fixed kind number. In test, strings need at least one character
 * and Longs have a lower bound; isValid requires a list to be non-empty. No kind in this class
 * accepts a Double, so passing one to test throws ClassCastException whatever the kind.
 */
package validation;

import java.util.List;

// Shared validators; the kind picks the check applied to a value or list.
public final class ValueRule implements we.ObjectCheck, we.ListCheck {
  /**
   * Kinds 13 and 17 have no constant, yet test handles both; they exist only through the public
   * constructor.
   */
  public static final ValueRule KIND_0 = new ValueRule(0);
  public static final ValueRule KIND_1 = new ValueRule(1);
  public static final ValueRule KIND_2 = new ValueRule(2);
  public static final ValueRule KIND_3 = new ValueRule(3);
  public static final ValueRule KIND_4 = new ValueRule(4);
  public static final ValueRule KIND_5 = new ValueRule(5);
  public static final ValueRule KIND_6 = new ValueRule(6);
  public static final ValueRule KIND_7 = new ValueRule(7);
  public static final ValueRule KIND_8 = new ValueRule(8);
  public static final ValueRule KIND_9 = new ValueRule(9);
  public static final ValueRule KIND_10 = new ValueRule(10);
  public static final ValueRule KIND_11 = new ValueRule(11);
  public static final ValueRule KIND_12 = new ValueRule(12);
  public static final ValueRule KIND_14 = new ValueRule(14);
  public static final ValueRule KIND_15 = new ValueRule(15);
  public static final ValueRule KIND_16 = new ValueRule(16);
  public static final ValueRule KIND_18 = new ValueRule(18);
  public static final ValueRule KIND_19 = new ValueRule(19);
  public static final ValueRule KIND_20 = new ValueRule(20);
  public static final ValueRule KIND_21 = new ValueRule(21);
  public static final ValueRule KIND_22 = new ValueRule(22);
  public static final ValueRule KIND_23 = new ValueRule(23);
  public static final ValueRule KIND_24 = new ValueRule(24);
  public static final ValueRule KIND_25 = new ValueRule(25);
  public static final ValueRule KIND_26 = new ValueRule(26);
  public static final ValueRule KIND_27 = new ValueRule(27);
  public static final ValueRule KIND_28 = new ValueRule(28);
  public static final ValueRule KIND_29 = new ValueRule(29);

  /**
   * Set once in the constructor and read on every call to test and isValid.
   */
  public final int kind;

  public ValueRule(int kind) {
    this.kind = kind;
  }

  /**
   * Kinds 4, 6, 7 and 14 accept a Long of zero or more, and kinds 5, 18 and 19 need one above
   * zero. For example, 0L passes kind 4 and fails kind 5.
   */
  @Override
  public boolean test(Object value) {

    switch (kind) {
      case 3: {
        // Kinds 3, 9, 10, 11, 13, 17 and 20, together with the default branch, require a String of
        // length one or more. Whitespace counts as length.
        java.lang.String it = (java.lang.String) value;

        return it.length() >= 1;
      }
      case 4: {
        java.lang.Long it = (java.lang.Long) value;

        return it >= 0;
      }
      case 5: {
        java.lang.Long it = (java.lang.Long) value;

        return it > 0;
      }
      case 6: {
        java.lang.Long it = (java.lang.Long) value;

        return it >= 0;
      }
      case 7: {
        java.lang.Long it = (java.lang.Long) value;

        return it >= 0;
      }
      case 9: {
        java.lang.String it = (java.lang.String) value;

        return it.length() >= 1;
      }
      case 10: {
        java.lang.String it = (java.lang.String) value;

        return it.length() >= 1;
      }
      case 11: {
        java.lang.String it = (java.lang.String) value;

        return it.length() >= 1;
      }
      case 13: {
        java.lang.String it = (java.lang.String) value;

        return it.length() >= 1;
      }
      case 14: {
        java.lang.Long it = (java.lang.Long) value;

        return it >= 0;
      }
      case 17: {
        java.lang.String it = (java.lang.String) value;

        return it.length() >= 1;
      }
      case 18: {
        java.lang.Long it = (java.lang.Long) value;

        return it > 0;
      }
      case 19: {
        java.lang.Long it = (java.lang.Long) value;

        return it > 0;
      }
      case 20: {
        java.lang.String it = (java.lang.String) value;

        return it.length() >= 1;
      }
      // Covers every kind not listed, including list kinds such as 0 or 1, so each of them expects
      // a String here.
      default: {
        java.lang.String it = (java.lang.String) value;

        return it.length() >= 1;
      }
    }
  }

  /**
   * Each case and the default apply the same rule, so isValid is true for any non-empty list
   * whatever the kind. A list holding one null element has size 1 and passes.
   */
  @Override
  public boolean isValid(List list) {

    switch (kind) {
      case 0: {
        return list.size() >= 1;
      }
      case 1: {
        return list.size() >= 1;
      }
      case 2: {
        return list.size() >= 1;
      }
      case 8: {
        return list.size() >= 1;
      }
      case 12: {
        return list.size() >= 1;
      }
      case 15: {
        return list.size() >= 1;
      }
      case 16: {
        return list.size() >= 1;
      }
      case 21: {
        return list.size() >= 1;
      }
      case 23: {
        return list.size() >= 1;
      }
      case 24: {
        return list.size() >= 1;
      }
      case 25: {
        return list.size() >= 1;
      }
      case 26: {
        return list.size() >= 1;
      }
      case 27: {
        return list.size() >= 1;
      }
      case 28: {
        return list.size() >= 1;
      }
      default: {
        return list.size() >= 1;
      }
    }
  }
}

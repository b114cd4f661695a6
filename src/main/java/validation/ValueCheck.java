/*
 * Holds a set of kind-numbered validators with the same shape as the other rule classes but a
 * different mapping of kinds to checks. test casts the value according to its kind and checks a
 * bound; isValid checks whether a list is non-empty. Callers normally use one of the static
 * instances and call whichever method suits the data, since the two methods are independent and
 * share only the kind. A value of the wrong type for its kind throws ClassCastException at the
 * cast.
 */
package validation;

import java.util.List;

// Shared validators; the kind picks the check applied to a value or list.
public final class ValueCheck implements we.ObjectCheck, we.ListCheck {
  /**
   * The public constructor also builds kind 12, which has no constant here but has its own Long
   * branch in test.
   */
  public static final ValueCheck KIND_0 = new ValueCheck(0);
  public static final ValueCheck KIND_1 = new ValueCheck(1);
  public static final ValueCheck KIND_2 = new ValueCheck(2);
  public static final ValueCheck KIND_3 = new ValueCheck(3);
  public static final ValueCheck KIND_4 = new ValueCheck(4);
  public static final ValueCheck KIND_5 = new ValueCheck(5);
  public static final ValueCheck KIND_6 = new ValueCheck(6);
  public static final ValueCheck KIND_7 = new ValueCheck(7);
  public static final ValueCheck KIND_8 = new ValueCheck(8);
  public static final ValueCheck KIND_9 = new ValueCheck(9);
  public static final ValueCheck KIND_10 = new ValueCheck(10);
  public static final ValueCheck KIND_11 = new ValueCheck(11);
  public static final ValueCheck KIND_13 = new ValueCheck(13);
  public static final ValueCheck KIND_14 = new ValueCheck(14);
  public static final ValueCheck KIND_15 = new ValueCheck(15);
  public static final ValueCheck KIND_16 = new ValueCheck(16);
  public static final ValueCheck KIND_17 = new ValueCheck(17);
  public static final ValueCheck KIND_18 = new ValueCheck(18);
  public static final ValueCheck KIND_19 = new ValueCheck(19);
  public static final ValueCheck KIND_20 = new ValueCheck(20);
  public static final ValueCheck KIND_21 = new ValueCheck(21);
  public static final ValueCheck KIND_22 = new ValueCheck(22);
  public static final ValueCheck KIND_23 = new ValueCheck(23);
  public static final ValueCheck KIND_24 = new ValueCheck(24);
  public static final ValueCheck KIND_25 = new ValueCheck(25);
  public static final ValueCheck KIND_26 = new ValueCheck(26);
  public static final ValueCheck KIND_27 = new ValueCheck(27);
  public static final ValueCheck KIND_28 = new ValueCheck(28);
  public static final ValueCheck KIND_29 = new ValueCheck(29);

  public final int kind;

  public ValueCheck(int kind) {
    this.kind = kind;
  }

  /**
   * Kinds 2, 3, 4, 7, 8, 9, 10, 12, 19 and 24 to 27 require a Long of zero or more. For example,
   * -1L fails kind 2 and 0L passes it.
   */
  @Override
  public boolean test(Object value) {

    switch (kind) {
      case 0: {
        java.lang.String it = (java.lang.String) value;

        return it.length() >= 1;
      }
      case 2: {
        java.lang.Long it = (java.lang.Long) value;

        return it >= 0;
      }
      case 3: {
        java.lang.Long it = (java.lang.Long) value;

        return it >= 0;
      }
      case 4: {
        java.lang.Long it = (java.lang.Long) value;

        return it >= 0;
      }
      case 6: {
        // The only Double kind here. It has a strict lower bound and no upper one, so 0.0 and NaN
        // fail while 0.5 and positive infinity pass.
        java.lang.Double it = (java.lang.Double) value;

        return it > 0;
      }
      case 7: {
        java.lang.Long it = (java.lang.Long) value;

        return it >= 0;
      }
      case 8: {
        java.lang.Long it = (java.lang.Long) value;

        return it >= 0;
      }
      case 9: {
        java.lang.Long it = (java.lang.Long) value;

        return it >= 0;
      }
      case 10: {
        java.lang.Long it = (java.lang.Long) value;

        return it >= 0;
      }
      case 12: {
        java.lang.Long it = (java.lang.Long) value;

        return it >= 0;
      }
      case 17: {
        // Kinds 0, 17 and 28 share this non-empty String check with the default branch.
        java.lang.String it = (java.lang.String) value;

        return it.length() >= 1;
      }
      case 19: {
        java.lang.Long it = (java.lang.Long) value;

        return it >= 0;
      }
      case 24: {
        java.lang.Long it = (java.lang.Long) value;

        return it >= 0;
      }
      case 25: {
        java.lang.Long it = (java.lang.Long) value;

        return it >= 0;
      }
      case 26: {
        java.lang.Long it = (java.lang.Long) value;

        return it >= 0;
      }
      case 27: {
        java.lang.Long it = (java.lang.Long) value;

        return it >= 0;
      }
      case 28: {
        java.lang.String it = (java.lang.String) value;

        return it.length() >= 1;
      }
      // Kinds without a case, such as the list kinds 1 and 5 or an unknown number, fall through to
      // a String cast. A Long given under those kinds throws ClassCastException rather than
      // returning false.
      default: {
        java.lang.String it = (java.lang.String) value;

        return it.length() >= 1;
      }
    }
  }

  /**
   * All eleven listed cases and the default return the same size test. Any kind, even one never
   * used for lists, therefore accepts exactly the lists with one or more elements, and an empty
   * list returns false.
   */
  @Override
  public boolean isValid(List list) {

    switch (kind) {
      case 1: {
        return list.size() >= 1;
      }
      case 5: {
        return list.size() >= 1;
      }
      case 11: {
        return list.size() >= 1;
      }
      case 13: {
        return list.size() >= 1;
      }
      case 14: {
        return list.size() >= 1;
      }
      case 15: {
        return list.size() >= 1;
      }
      case 16: {
        return list.size() >= 1;
      }
      case 18: {
        return list.size() >= 1;
      }
      case 20: {
        return list.size() >= 1;
      }
      case 21: {
        return list.size() >= 1;
      }
      case 22: {
        return list.size() >= 1;
      }
      default: {
        return list.size() >= 1;
      }
    }
  }
}

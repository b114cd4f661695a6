/*
 * Validates a single value or a list according to an integer kind fixed at construction. test
 * switches on the kind to cast the value to Long, Double or String and then applies a bound, while
 * isValid checks list size. The kind decides the expected value type: a value of another type
 * makes the cast throw ClassCastException, and a null Long or Double throws NullPointerException
 * when it is unboxed.
 */
package validation;

import java.util.List;

// Shared validators; the kind picks the check applied to a value or list.
public final class BoundRule implements we.ObjectCheck, we.ListCheck {
  /**
   * Shared instances, one per listed number. The constructor is public and accepts any int, so
   * kinds 7 and 11, which test handles, are reachable only by constructing them directly.
   */
  public static final BoundRule KIND_0 = new BoundRule(0);
  public static final BoundRule KIND_1 = new BoundRule(1);
  public static final BoundRule KIND_2 = new BoundRule(2);
  public static final BoundRule KIND_3 = new BoundRule(3);
  public static final BoundRule KIND_4 = new BoundRule(4);
  public static final BoundRule KIND_5 = new BoundRule(5);
  public static final BoundRule KIND_6 = new BoundRule(6);
  public static final BoundRule KIND_8 = new BoundRule(8);
  public static final BoundRule KIND_9 = new BoundRule(9);
  public static final BoundRule KIND_10 = new BoundRule(10);
  public static final BoundRule KIND_12 = new BoundRule(12);
  public static final BoundRule KIND_13 = new BoundRule(13);
  public static final BoundRule KIND_14 = new BoundRule(14);
  public static final BoundRule KIND_15 = new BoundRule(15);
  public static final BoundRule KIND_16 = new BoundRule(16);
  public static final BoundRule KIND_17 = new BoundRule(17);
  public static final BoundRule KIND_18 = new BoundRule(18);
  public static final BoundRule KIND_19 = new BoundRule(19);
  public static final BoundRule KIND_20 = new BoundRule(20);
  public static final BoundRule KIND_21 = new BoundRule(21);
  public static final BoundRule KIND_22 = new BoundRule(22);
  public static final BoundRule KIND_23 = new BoundRule(23);
  public static final BoundRule KIND_24 = new BoundRule(24);
  public static final BoundRule KIND_25 = new BoundRule(25);
  public static final BoundRule KIND_26 = new BoundRule(26);
  public static final BoundRule KIND_27 = new BoundRule(27);
  public static final BoundRule KIND_28 = new BoundRule(28);
  public static final BoundRule KIND_29 = new BoundRule(29);

  /**
   * Chooses the branch in both test and isValid. Because it is final, an instance's behaviour
   * never changes after construction.
   */
  public final int kind;

  public BoundRule(int kind) {
    this.kind = kind;
  }

  /**
   * Kinds 0, 3, 5, 6, 9, 10, 16, 24 and 28 accept a Long of zero or more. Kinds 8, 18 and 19 need
   * a strictly positive Long, so 0L passes kind 0 but fails kind 8.
   */
  @Override
  public boolean test(Object value) {

    switch (kind) {
      case 0: {
        java.lang.Long it = (java.lang.Long) value;

        return it >= 0;
      }
      case 3: {
        java.lang.Long it = (java.lang.Long) value;

        return it >= 0;
      }
      case 5: {
        java.lang.Long it = (java.lang.Long) value;

        return it >= 0;
      }
      case 6: {
        java.lang.Long it = (java.lang.Long) value;

        return it >= 0;
      }
      case 7: {
        // Length is counted without trimming, so the empty string fails while a single space
        // passes.
        java.lang.String it = (java.lang.String) value;

        return it.length() >= 1;
      }
      case 8: {
        java.lang.Long it = (java.lang.Long) value;

        return it > 0;
      }
      case 9: {
        java.lang.Long it = (java.lang.Long) value;

        return it >= 0;
      }
      case 10: {
        java.lang.Long it = (java.lang.Long) value;

        return it >= 0;
      }
      // Both ends are inclusive: 0.0 and 1.0 pass, 1.0001 fails, and NaN fails because every
      // comparison with it is false.
      case 11: {
        java.lang.Double it = (java.lang.Double) value;

        // fraction in [0, 1]
        return it >= 0.0 && it <= 1.0;
      }
      case 12: {
        java.lang.String it = (java.lang.String) value;

        return it.length() >= 1;
      }
      case 16: {
        java.lang.Long it = (java.lang.Long) value;

        return it >= 0;
      }
      case 18: {
        java.lang.Long it = (java.lang.Long) value;

        return it > 0;
      }
      case 19: {
        java.lang.Long it = (java.lang.Long) value;

        return it > 0;
      }
      case 22: {
        java.lang.Double it = (java.lang.Double) value;

        // fraction in [0, 1]
        return it >= 0.0 && it <= 1.0;
      }
      case 23: {
        java.lang.String it = (java.lang.String) value;

        return it.length() >= 1;
      }
      case 24: {
        java.lang.Long it = (java.lang.Long) value;

        return it >= 0;
      }
      case 28: {
        java.lang.Long it = (java.lang.Long) value;

        return it >= 0;
      }
      // Any kind without its own case lands here, including list kinds such as 1 or 2 and numbers
      // like 30 or -1. Each of them is treated as a non-empty String check.
      default: {
        java.lang.String it = (java.lang.String) value;

        return it.length() >= 1;
      }
    }
  }

  /**
   * Every branch, default included, returns true only for a list of at least one element, so the
   * kind never changes the result. An empty list gives false and a null list throws
   * NullPointerException.
   */
  @Override
  public boolean isValid(List list) {

    switch (kind) {
      case 1: {
        return list.size() >= 1;
      }
      case 2: {
        return list.size() >= 1;
      }
      case 4: {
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
      case 17: {
        return list.size() >= 1;
      }
      case 20: {
        return list.size() >= 1;
      }
      case 21: {
        return list.size() >= 1;
      }
      case 25: {
        return list.size() >= 1;
      }
      case 26: {
        return list.size() >= 1;
      }
      default: {
        return list.size() >= 1;
      }
    }
  }
}

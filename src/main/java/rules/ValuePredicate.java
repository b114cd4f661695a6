package rules;

/** A value check named test together with a list check, as in we.ObjectCheck and we.ListCheck. */
public interface ValuePredicate extends we.ObjectCheck, checks.ListCheck {
}

package checks;

import java.util.List;

/** A check on a list; we.ListCheck and rules.ListRule are this same check under other names. */
public interface ListCheck {
    /**
     * Answers for the whole list; what makes a list valid is left to each implementation.
     */
    boolean isValid(List<?> list);
}

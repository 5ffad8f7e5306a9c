/*
 * Predicate that passes its input to a UnaryFunction and unboxes the result as a boolean. kind
 * only selects the cast: 0 for ContentCallback, 1 for CaseDispatchFunction, and anything else for
 * ContentActionHandler.
 */
package app.ui.predicate;

import pl.obsalix.smaker.bottomsheet.content.ContentActionHandler;
import app.dispatch.CaseDispatchFunction;
import app.dispatch.ContentCallback;
import app.functions2.UnaryFunction;

import java.util.function.Predicate;

public final class FilterPredicate implements Predicate {
    public final UnaryFunction function;
    public final int kind;

    public FilterPredicate(UnaryFunction function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final boolean test(Object input) {
        switch (kind) {
            // A function of the wrong type throws ClassCastException, and a null result throws
            // NullPointerException on unboxing.
            case 0: return (boolean) ((ContentCallback) function).invoke(input);
            case 1: return (boolean) ((CaseDispatchFunction) function).invoke(input);
            default: return (boolean) ((ContentActionHandler) function).invoke(input);
        }
    }
}

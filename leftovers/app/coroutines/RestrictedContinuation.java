/*
 * Continuation base that accepts only a completion whose context is j_2.a, throwing otherwise; a
 * null completion is allowed, and getContext always returns j_2.a.
 */
package app.coroutines;

import app.context.d_2;
import app.context.i_2;
import app.context.j_2;

public abstract class RestrictedContinuation extends ContinuationBase {

    public RestrictedContinuation(d_2 prs) {
        super(prs);
        if (prs != null && prs.getContext() != j_2.a) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    public final i_2 getContext() {
        return j_2.a;
    }
}

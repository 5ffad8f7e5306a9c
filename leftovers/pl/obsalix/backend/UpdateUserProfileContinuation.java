/*
 * Suspension state for SmakerService.updateUserProfile: each resume saves the incoming value in
 * result, marks label as resumed and re-enters updateUserProfile, passing itself as the
 * continuation.
 */
package pl.obsalix.backend;

import app.coroutines.Continuation2;

public final class UpdateUserProfileContinuation extends Continuation2 {
    int label;
    Object result;
    final SmakerService this$0;

    public UpdateUserProfileContinuation(SmakerService service, Continuation2 continuation) {
        super(continuation);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateUserProfile(0L, null, this);
    }
}

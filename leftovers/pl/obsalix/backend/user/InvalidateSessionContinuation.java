/*
 * Holds the suspended state of UserAuthRepository.invalidateSession: one object slot, a step label
 * and the resumed value.
 */
package pl.obsalix.backend.user;

public final class InvalidateSessionContinuation extends ze.c_2 {
    Object L$0;
    int label;
    Object result;
    final UserAuthRepository this$0;

    public InvalidateSessionContinuation(UserAuthRepository userAuthRepository, ze.c_2 completion) {
        super(completion);
        this.this$0 = userAuthRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The ordinary argument is null, so only this object carries state into invalidateSession.
        return this.this$0.invalidateSession(null, this);
    }
}

/*
 * Holds the suspended state of UserAuthRepository.refreshSession: three object slots, a step label
 * and the value it resumed with.
 */
package pl.obsalix.backend.user;

public final class RefreshSessionContinuation extends ze.c_2 {
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final UserAuthRepository this$0;

    public RefreshSessionContinuation(UserAuthRepository userAuthRepository, ze.c_2 completion) {
        super(completion);
        this.this$0 = userAuthRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both ordinary arguments are null; only this object carries state back into
        // refreshSession.
        return this.this$0.refreshSession(null, null, this);
    }
}

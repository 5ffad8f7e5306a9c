/*
 * Holds the suspended state of UserAuthRepository.refreshAccessToken: one object slot, a step
 * label and the value it resumed with.
 */
package pl.obsalix.backend.user;

public final class RefreshAccessTokenContinuation extends ze.c_2 {
    Object L$0;
    int label;
    Object result;
    final UserAuthRepository this$0;

    public RefreshAccessTokenContinuation(UserAuthRepository userAuthRepository, ze.c_2 completion) {
        super(completion);
        this.this$0 = userAuthRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both ordinary arguments are null; only this object carries state into the call.
        return this.this$0.refreshAccessToken(null, null, this);
    }
}

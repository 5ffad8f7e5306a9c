/*
 * Holds the suspended state of UserAuthRepository.signUp: two object slots, a step label and the
 * value it resumed with.
 */
package pl.obsalix.backend.user;

public final class SignUpContinuation extends ze.c_2 {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final UserAuthRepository this$0;

    public SignUpContinuation(UserAuthRepository userAuthRepository, ze.c_2 completion) {
        super(completion);
        this.this$0 = userAuthRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The ordinary argument is null, so only this object carries state into signUp.
        return this.this$0.signUp(null, this);
    }
}

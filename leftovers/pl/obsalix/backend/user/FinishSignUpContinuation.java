/*
 * Holds the suspended state of UserAuthRepository.finishSignUp: only a step label and the resumed
 * value, with no saved slots.
 */
package pl.obsalix.backend.user;

public final class FinishSignUpContinuation extends ze.c_2 {
    int label;
    Object result;
    final UserAuthRepository this$0;

    public FinishSignUpContinuation(UserAuthRepository userAuthRepository, ze.c_2 completion) {
        super(completion);
        this.this$0 = userAuthRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The ordinary argument is null, so only this object carries state into finishSignUp.
        return this.this$0.finishSignUp(null, this);
    }
}

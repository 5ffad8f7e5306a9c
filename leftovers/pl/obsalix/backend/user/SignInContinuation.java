/*
 * Holds the suspended state of UserAuthRepository.signIn: two object slots, a step label and the
 * value it resumed with.
 */
package pl.obsalix.backend.user;

public final class SignInContinuation extends ze.c_2 {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final UserAuthRepository this$0;

    public SignInContinuation(UserAuthRepository userAuthRepository, ze.c_2 completion) {
        super(completion);
        this.this$0 = userAuthRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Keeps the step bits, sets the top bit, then re-enters signIn with this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.signIn(null, this);
    }
}

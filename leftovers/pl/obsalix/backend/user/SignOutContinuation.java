/*
 * Holds the suspended state of UserAuthRepository.signOut: one object slot, a step label and the
 * resumed value.
 */
package pl.obsalix.backend.user;

public final class SignOutContinuation extends ze.c_2 {
    Object L$0;
    int label;
    Object result;
    final UserAuthRepository this$0;

    public SignOutContinuation(UserAuthRepository userAuthRepository, ze.c_2 completion) {
        super(completion);
        this.this$0 = userAuthRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Keeps the step bits and sets the top bit before re-entering signOut.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.signOut(this);
    }
}

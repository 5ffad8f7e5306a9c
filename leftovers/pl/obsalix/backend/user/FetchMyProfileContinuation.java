/*
 * Holds the suspended state of UserAuthRepository.fetchMyProfile: only a step label and the
 * resumed value, with no saved slots.
 */
package pl.obsalix.backend.user;

public final class FetchMyProfileContinuation extends ze.c_2 {
    int label;
    Object result;
    final UserAuthRepository this$0;

    public FetchMyProfileContinuation(UserAuthRepository userAuthRepository, ze.c_2 completion) {
        super(completion);
        this.this$0 = userAuthRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Keeps the step bits and sets the top bit before re-entering fetchMyProfile.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchMyProfile(this);
    }
}

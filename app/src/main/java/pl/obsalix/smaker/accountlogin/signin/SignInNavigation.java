/*
 * Five distinct SignInState objects, compared by identity; the sign-in screen's navigation
 * effects sent by SignInViewModel and the login jobs.
 */
package pl.obsalix.smaker.accountlogin.signin;

public final class SignInNavigation extends SignInState {
    public static final SignInNavigation close;
    public static final SignInNavigation openSignUp;
    public static final SignInNavigation openPasswordReset;
    public static final SignInNavigation signOutAndClose;
    public static final SignInNavigation showCancelledError;

    static {
        close = new SignInNavigation();
        openSignUp = new SignInNavigation();
        openPasswordReset = new SignInNavigation();
        signOutAndClose = new SignInNavigation();
        showCancelledError = new SignInNavigation();
    }
}

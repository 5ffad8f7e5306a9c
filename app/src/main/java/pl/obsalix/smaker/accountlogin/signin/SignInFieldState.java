/*
 * State shown by the sign-in screen: defaultState while a login runs (the progress overlay is
 * shown), secondaryState when idle, or a LoginError. SignInViewModel starts with secondaryState.
 */
package pl.obsalix.smaker.accountlogin.signin;

public class SignInFieldState {
    public static final SignInFieldState defaultState;
    public static final SignInFieldState secondaryState;

    static {
        // The instances are separate objects, compared by identity.
        defaultState = new SignInFieldState();
        secondaryState = new SignInFieldState();
    }
}

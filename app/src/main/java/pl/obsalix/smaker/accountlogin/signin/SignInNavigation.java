/*
 * Five distinct SignInState objects, compared by identity; SignInViewModel.handleEvent sends
 * second through fifth as navigation effects.
 */
package pl.obsalix.smaker.accountlogin.signin;

public final class SignInNavigation extends SignInState {
    public static final SignInNavigation first;
    public static final SignInNavigation second;
    public static final SignInNavigation third;
    public static final SignInNavigation fourth;
    public static final SignInNavigation fifth;

    static {
        first = new SignInNavigation();
        second = new SignInNavigation();
        third = new SignInNavigation();
        fourth = new SignInNavigation();
        fifth = new SignInNavigation();
    }
}

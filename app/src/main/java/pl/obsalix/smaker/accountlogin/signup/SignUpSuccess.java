/*
 * A single shared SignUpState object, made when the class loads and compared by identity.
 */
package pl.obsalix.smaker.accountlogin.signup;

public final class SignUpSuccess extends SignUpState {
    public static final SignUpSuccess instance;

    static {
        instance = new SignUpSuccess();
    }
}

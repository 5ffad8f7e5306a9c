/*
 * A SignInChange recording which sign-in inputs passed the blank check; SignInViewModel sets
 * each flag to true when that input was not blank.
 */
package pl.obsalix.smaker.accountlogin.signin;

public final class LoginCredentialInvalid extends SignInChange {
    public final boolean isEmailCorrect;
    public final boolean isPassCorrect;

    public LoginCredentialInvalid(boolean isEmailCorrect, boolean isPassCorrect) {
        this.isEmailCorrect = isEmailCorrect;
        this.isPassCorrect = isPassCorrect;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoginCredentialInvalid)) {
            return false;
        }
        LoginCredentialInvalid invalid = (LoginCredentialInvalid)other;
        // The flags are compared one at a time, so two instances are equal only when both flags
        // match.
        if (this.isEmailCorrect != invalid.isEmailCorrect) {
            return false;
        }
        return this.isPassCorrect == invalid.isPassCorrect;
    }

    @Override
    public final int hashCode() {
        // Combines the two flags with a multiplier of 31: isEmailCorrect true and isPassCorrect
        // false give 1231 * 31 + 1237 = 39398.
        int emailHash = Boolean.hashCode(this.isEmailCorrect) * 31;
        return Boolean.hashCode(this.isPassCorrect) + emailHash;
    }

    @Override
    public final String toString() {
        return "LoginCredentialInvalid(isEmailCorrect=" + this.isEmailCorrect + ", isPassCorrect=" + this.isPassCorrect + ")";
    }
}

/*
 * An NickState value wrapping a map of per-field text states; equality, hash and text all delegate
 * to that map, so two instances whose maps hold the same key-value pairs are equal even when the
 * maps are different Map types.
 */
package pl.obsalix.smaker.accountlogin.nick;


import java.util.Map;

public final class SignUpCredentialInvalid extends NickState {
    public final Object textFieldsStates;

    /**
     * The map must be non-null, since equals and hashCode call it directly.
     */
    public SignUpCredentialInvalid(Map textFieldsStates) {
        this.textFieldsStates = textFieldsStates;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof SignUpCredentialInvalid && this.textFieldsStates.equals(((SignUpCredentialInvalid)other).textFieldsStates);
    }

    @Override
    public final int hashCode() {
        return this.textFieldsStates.hashCode();
    }

    @Override
    public final String toString() {
        return "SignUpCredentialInvalid(textFieldsStates=" + this.textFieldsStates + ')';
    }
}

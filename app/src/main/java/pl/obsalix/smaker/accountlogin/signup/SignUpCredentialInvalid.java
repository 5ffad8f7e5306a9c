/*
 * A OcrEffect value wrapping a map of text-field states; equals, hashCode and toString all
 * delegate to the map, so maps holding the same key-value pairs make equal instances.
 */
package pl.obsalix.smaker.accountlogin.signup;

import pl.obsalix.smaker.ocr.ocrfiles.OcrEffect;

import java.util.Map;

public final class SignUpCredentialInvalid extends OcrEffect {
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

/*
 * A OcrEffect value holding one flag. It equals another IsUsernameTaken exactly when isTaken
 * matches, and its hash is 1231 for true or 1237 for false, from Boolean.hashCode.
 */
package pl.obsalix.smaker.accountlogin.signup;

import pl.obsalix.smaker.ocr.ocrfiles.OcrEffect;

public final class IsUsernameTaken extends OcrEffect {
    public final boolean isTaken;

    public IsUsernameTaken(boolean isTaken) {
        this.isTaken = isTaken;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof IsUsernameTaken && this.isTaken == ((IsUsernameTaken)other).isTaken;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isTaken);
    }

    @Override
    public final String toString() {
        return "IsUsernameTaken(isTaken=" + this.isTaken + ')';
    }
}

/*
 * Three distinct OcrEffect objects, made at class load and compared by identity.
 */
package pl.obsalix.smaker.accountlogin.signup;

import ocr.OcrEffect;

public final class SignUpFieldStatus extends OcrEffect {
    public static final SignUpFieldStatus second;
    public static final SignUpFieldStatus first;
    public static final SignUpFieldStatus third;

    static {
        second = new SignUpFieldStatus();
        first = new SignUpFieldStatus();
        third = new SignUpFieldStatus();
    }
}

/*
 * Four distinct OcrEffect objects created at class load; lacking an equals override, each one
 * matches only itself.
 */
package pl.obsalix.smaker.accountlogin.signup;

import pl.obsalix.smaker.ocr.ocrfiles.OcrEffect;

public final class SignUpErrorType extends OcrEffect {
    public static final SignUpErrorType fourth;
    public static final SignUpErrorType second;
    public static final SignUpErrorType first;
    public static final SignUpErrorType third;

    static {
        fourth = new SignUpErrorType();
        second = new SignUpErrorType();
        first = new SignUpErrorType();
        third = new SignUpErrorType();
    }
}

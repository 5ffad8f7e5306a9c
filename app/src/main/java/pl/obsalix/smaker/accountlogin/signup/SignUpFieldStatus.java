/*
 * The sign-up screen's progress states, Idle and Loading: OcrEffect objects made at class load and
 * compared by identity.
 */
package pl.obsalix.smaker.accountlogin.signup;

import pl.obsalix.smaker.ocr.ocrfiles.OcrEffect;

public final class SignUpFieldStatus extends OcrEffect {
    public static final SignUpFieldStatus Loading;
    public static final SignUpFieldStatus Idle;

    static {
        Loading = new SignUpFieldStatus();
        Idle = new SignUpFieldStatus();
    }
}

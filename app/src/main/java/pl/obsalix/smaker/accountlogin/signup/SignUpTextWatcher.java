/*
 * One TextWatcher class serves the four sign-up inputs, and id chooses which: 0 is email, 1 is
 * nick, 2 is password and anything else is repassword. Only afterTextChanged does work. It clears
 * stale errors on the layouts from SignUpFragment.requireBinding and, for the nick, enforces a
 * length limit and sets the input padding. beforeTextChanged and onTextChanged do nothing for any
 * id.
 */
package pl.obsalix.smaker.accountlogin.signup;

import android.text.Editable;
import android.text.TextWatcher;

import pl.obsalix.smaker.R;
import pl.obsalix.smaker.views.SmakerTextInputLayout;

public final class SignUpTextWatcher implements TextWatcher {
    /**
     * Selects the field; every value outside 0 to 2 falls into the repassword branch.
     */
    public final int id;
    public final SignUpFragment fragment;

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        switch(this.id) {
            case 0:
            default:
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch(this.id) {
            case 0:
                // Typing in the email field hides the email error.
                this.fragment.requireBinding().emailLayout.setErrorEnabled(false);
                return;
            case 1: {
                SignUpFragment fragment = this.fragment;
                SmakerTextInputLayout nickLayout = fragment.requireBinding().nickLayout;
                // Helper text is switched off on every nick change, whichever branch follows.
                nickLayout.setHelperTextEnabled(false);
                // A length at or above the signup_user_max_length resource shows the length error,
                // so with a limit of N the Nth character triggers it; a null editable counts as
                // empty.
                if (editable != null && editable.length() >= fragment.getResources().getInteger(R.integer.signup_user_max_length)) {
                    fragment.requireBinding().nickLayout.setError(fragment.getString(R.string.signup_error_nick_length));
                    // The padding is updated with false whenever the length error is shown.
                    fragment.updateCheckUserNameButton(false);
                } else {
                    fragment.requireBinding().nickLayout.setErrorEnabled(false);
                    // The flag is true only for non-null, non-empty text, so clearing the field
                    // passes false.
                    boolean nonEmpty = editable != null && editable.length() != 0;
                    fragment.updateCheckUserNameButton(nonEmpty);
                }

                return;
            }
            case 2: {
                SignUpFragment fragment = this.fragment;
                fragment.requireBinding().passwordLayout.setErrorEnabled(false);
                // A password edit clears the repassword error too, not only its own.
                fragment.requireBinding().repasswordLayout.setErrorEnabled(false);
                return;
            }
            default: {
                SignUpFragment fragment = this.fragment;
                // Any id other than 0, 1 or 2 clears only the repassword error.
                fragment.requireBinding().repasswordLayout.setErrorEnabled(false);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        switch(this.id) {
            case 0:
            default:
        }
    }

    private final void beforeEmailTextChanged(int start, int lengthBefore, int lengthAfter, CharSequence text) {
    }

    private final void onEmailTextChanged(int start, int lengthBefore, int lengthAfter, CharSequence text) {
    }

    private final void beforeNickTextChanged(int start, int lengthBefore, int lengthAfter, CharSequence text) {
    }

    private final void onNickTextChanged(int start, int lengthBefore, int lengthAfter, CharSequence text) {
    }

    private final void beforePasswordTextChanged(int start, int lengthBefore, int lengthAfter, CharSequence text) {
    }

    private final void onPasswordTextChanged(int start, int lengthBefore, int lengthAfter, CharSequence text) {
    }

    private final void beforeRepasswordTextChanged(int start, int lengthBefore, int lengthAfter, CharSequence text) {
    }

    private final void onRepasswordTextChanged(int start, int lengthBefore, int lengthAfter, CharSequence text) {
    }

    /**
     * The fragment is kept for the watcher's lifetime and read through requireBinding on every
     * change.
     */
    public SignUpTextWatcher(SignUpFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }
}

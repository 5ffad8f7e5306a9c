/*
 * View binding for fragment_sign_in.xml: holds its root and the child views that callers use.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import pl.obsalix.smaker.views.DoubleIconToolbar;
import pl.obsalix.smaker.views.SmakerTextInputLayout;

public final class FragmentSignInBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextInputLayout loginInputLayout;
    @NonNull
    public final TextInputLayout passwordInputLayout;
    @NonNull
    public final View loginInput;
    @NonNull
    public final View passwordInput;
    @NonNull
    public final View gmsGroup;
    @NonNull
    public final DoubleIconToolbar toolbar;
    @NonNull
    public final View googleSignIn;
    @NonNull
    public final View gmsLogin;
    @NonNull
    public final View hmsLogin;
    @NonNull
    public final TextView emailInputEditText;
    @NonNull
    public final TextView passInputEditText;
    @NonNull
    public final TextView errorMessage;
    @NonNull
    public final View allContainer;
    @NonNull
    public final SmakerTextInputLayout emailInputLayout;
    @NonNull
    public final SmakerTextInputLayout passInputLayout;

    public FragmentSignInBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextInputLayout loginInputLayout,
            @NonNull TextInputLayout passwordInputLayout,
            @NonNull View loginInput,
            @NonNull View passwordInput,
            @NonNull View gmsGroup,
            @NonNull DoubleIconToolbar toolbar,
            @NonNull View googleSignIn,
            @NonNull View gmsLogin,
            @NonNull View hmsLogin,
            @NonNull TextView emailInputEditText,
            @NonNull TextView passInputEditText,
            @NonNull TextView errorMessage,
            @NonNull View allContainer,
            @NonNull SmakerTextInputLayout emailInputLayout,
            @NonNull SmakerTextInputLayout passInputLayout
    ) {
        this.rootView = rootView;
        this.loginInputLayout = loginInputLayout;
        this.passwordInputLayout = passwordInputLayout;
        this.loginInput = loginInput;
        this.passwordInput = passwordInput;
        this.gmsGroup = gmsGroup;
        this.toolbar = toolbar;
        this.googleSignIn = googleSignIn;
        this.gmsLogin = gmsLogin;
        this.hmsLogin = hmsLogin;
        this.emailInputEditText = emailInputEditText;
        this.passInputEditText = passInputEditText;
        this.errorMessage = errorMessage;
        this.allContainer = allContainer;
        this.emailInputLayout = emailInputLayout;
        this.passInputLayout = passInputLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

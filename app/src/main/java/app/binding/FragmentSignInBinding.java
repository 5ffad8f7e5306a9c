/*
 * View binding for fragment_sign_in.xml: holds its root and the child views that callers use.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bindings.ViewSavingBinding;
import com.google.android.material.textfield.TextInputEditText;
import pl.obsalix.smaker.R;
import pl.obsalix.smaker.views.DoubleIconToolbar;
import pl.obsalix.smaker.views.SmakerTextInputLayout;

/**
 * Binds the sign-in screen's ConstraintLayout root to its toolbar, input layouts and edit texts,
 * sign-in controls, error text and a Group, plus a nested binding for the allContainer child. bind
 * checks eleven plain views, then finds allContainer and builds the nested binding, and only after
 * that creates this object.
 */
public final class FragmentSignInBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final DoubleIconToolbar toolbar;
    /**
     * A ConstraintLayout Group. It is looked up like the other children, so its id must be present
     * under the root.
     */
    @NonNull
    public final Group gmsGroup;
    @NonNull
    public final View googleSignIn;
    @NonNull
    public final View gmsLogin;
    @NonNull
    public final View hmsLogin;
    @NonNull
    public final SmakerTextInputLayout emailInputLayout;
    @NonNull
    public final TextInputEditText emailInputEditText;
    @NonNull
    public final SmakerTextInputLayout passInputLayout;
    @NonNull
    public final TextInputEditText passInputEditText;
    @NonNull
    public final View signInButton;
    @NonNull
    public final TextView errorMessage;
    /**
     * Not a view but a binding built over the view with id allContainer, so callers reach that
     * subtree's children through it.
     */
    @NonNull
    public final ViewSavingBinding allContainer;

    /**
     * Stores all thirteen references as passed. It does no lookup or null check, so the caller
     * must already have bound allContainer.
     */
    public FragmentSignInBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull DoubleIconToolbar toolbar,
            @NonNull Group gmsGroup,
            @NonNull View googleSignIn,
            @NonNull View gmsLogin,
            @NonNull View hmsLogin,
            @NonNull SmakerTextInputLayout emailInputLayout,
            @NonNull TextInputEditText emailInputEditText,
            @NonNull SmakerTextInputLayout passInputLayout,
            @NonNull TextInputEditText passInputEditText,
            @NonNull View signInButton,
            @NonNull TextView errorMessage,
            @NonNull ViewSavingBinding allContainer
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.gmsGroup = gmsGroup;
        this.googleSignIn = googleSignIn;
        this.gmsLogin = gmsLogin;
        this.hmsLogin = hmsLogin;
        this.emailInputLayout = emailInputLayout;
        this.emailInputEditText = emailInputEditText;
        this.passInputLayout = passInputLayout;
        this.passInputEditText = passInputEditText;
        this.signInButton = signInButton;
        this.errorMessage = errorMessage;
        this.allContainer = allContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignInBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup; when a lookup breaks out, it names the missing
        // child.
        int id;
        // Twelve lookups run in a fixed order, toolbar first and allContainer last, and the first
        // null ends the block. For example, with passInputLayout and errorMessage both missing,
        // the seven views before passInputLayout are found and the message names passInputLayout.
        missingId: {
            id = R.id.toolbar;
            DoubleIconToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.gmsGroup;
            // The type comes from the assignment, so a view with this id that is not a Group
            // throws a ClassCastException here, not the missing-view error.
            Group gmsGroup = ViewBindings.findChildViewById(rootView, id);
            if (gmsGroup == null) {
                break missingId;
            }

            id = R.id.googleSignIn;
            View googleSignIn = ViewBindings.findChildViewById(rootView, id);
            if (googleSignIn == null) {
                break missingId;
            }

            id = R.id.gmsLogin;
            View gmsLogin = ViewBindings.findChildViewById(rootView, id);
            if (gmsLogin == null) {
                break missingId;
            }

            id = R.id.hmsLogin;
            View hmsLogin = ViewBindings.findChildViewById(rootView, id);
            if (hmsLogin == null) {
                break missingId;
            }

            id = R.id.emailInputLayout;
            SmakerTextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailInputLayout == null) {
                break missingId;
            }

            id = R.id.emailInputEditText;
            TextInputEditText emailInputEditText = ViewBindings.findChildViewById(rootView, id);
            if (emailInputEditText == null) {
                break missingId;
            }

            id = R.id.passInputLayout;
            SmakerTextInputLayout passInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (passInputLayout == null) {
                break missingId;
            }

            id = R.id.passInputEditText;
            TextInputEditText passInputEditText = ViewBindings.findChildViewById(rootView, id);
            if (passInputEditText == null) {
                break missingId;
            }

            id = R.id.signInButton;
            View signInButton = ViewBindings.findChildViewById(rootView, id);
            if (signInButton == null) {
                break missingId;
            }

            id = R.id.errorMessage;
            TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }

            id = R.id.allContainer;
            // Found as a plain View because it is handed to a nested binding rather than stored
            // directly.
            View allContainerView = ViewBindings.findChildViewById(rootView, id);
            if (allContainerView == null) {
                break missingId;
            }
            // Runs only once all twelve lookups have succeeded. Any exception from this nested
            // bind leaves the method as it is, not through the missing-id message below.
            ViewSavingBinding allContainer = ViewSavingBinding.bind(allContainerView);

            // The root must itself be a ConstraintLayout for this cast to succeed.
            return new FragmentSignInBinding((ConstraintLayout) rootView, toolbar, gmsGroup, googleSignIn, gmsLogin, hmsLogin, emailInputLayout, emailInputEditText, passInputLayout, passInputEditText, signInButton, errorMessage, allContainer);
        }
        // Reached only after a break; id holds the first missing child's id, which is turned into
        // a resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

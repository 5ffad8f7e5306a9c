/*
 * View binding for fragment_sign_up.xml: holds its root and the child views that callers use.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bindings.ViewSavingBinding;
import com.google.android.material.textfield.TextInputEditText;
import pl.obsalix.smaker.R;
import pl.obsalix.smaker.accountlogin.AgreementsView;
import pl.obsalix.smaker.views.DoubleIconToolbar;
import pl.obsalix.smaker.views.SmakerTextInputLayout;

/**
 * Typed access to the sign-up form's views, including a nested binding for the loading container.
 * bind fills all sixteen child fields or throws.
 */
public final class FragmentSignUpBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final DoubleIconToolbar toolbar;
    /**
     * A ConstraintLayout Group, which applies shared visibility or elevation to the views it
     * references rather than containing them.
     */
    @NonNull
    public final Group group;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * Each text field has two fields: the layout wrapper, used for hints and errors, and the edit
     * view inside it that holds the text. The same pattern repeats for email, password and
     * repassword.
     */
    @NonNull
    public final SmakerTextInputLayout nickLayout;
    @NonNull
    public final TextInputEditText nickEdit;
    /**
     * Typed as a plain View, so click listeners work but widget-specific methods need a cast.
     */
    @NonNull
    public final View btnCheckUserName;
    @NonNull
    public final SmakerTextInputLayout emailLayout;
    @NonNull
    public final TextInputEditText emailEdit;
    @NonNull
    public final SmakerTextInputLayout passwordLayout;
    @NonNull
    public final TextInputEditText passwordEdit;
    @NonNull
    public final SmakerTextInputLayout repasswordLayout;
    @NonNull
    public final TextInputEditText repasswordEdit;
    @NonNull
    public final AgreementsView agreementsView;
    /**
     * A plain TextView here, not the ErrorView type that other bindings use for state.
     */
    @NonNull
    public final TextView errorView;
    @NonNull
    public final View signUpButton;
    /**
     * A binding object, not a view: its own fields give access to the views inside the included
     * container.
     */
    @NonNull
    public final ViewSavingBinding loadingContainer;

    /**
     * Takes the views positionally and assigns them without checks. Three SmakerTextInputLayout
     * and four TextInputEditText parameters sit next to each other, so swapping two arguments of
     * the same type still compiles but wires the wrong views.
     */
    public FragmentSignUpBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull DoubleIconToolbar toolbar,
            @NonNull Group group,
            @NonNull NestedScrollView scrollView,
            @NonNull SmakerTextInputLayout nickLayout,
            @NonNull TextInputEditText nickEdit,
            @NonNull View btnCheckUserName,
            @NonNull SmakerTextInputLayout emailLayout,
            @NonNull TextInputEditText emailEdit,
            @NonNull SmakerTextInputLayout passwordLayout,
            @NonNull TextInputEditText passwordEdit,
            @NonNull SmakerTextInputLayout repasswordLayout,
            @NonNull TextInputEditText repasswordEdit,
            @NonNull AgreementsView agreementsView,
            @NonNull TextView errorView,
            @NonNull View signUpButton,
            @NonNull ViewSavingBinding loadingContainer
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.group = group;
        this.scrollView = scrollView;
        this.nickLayout = nickLayout;
        this.nickEdit = nickEdit;
        this.btnCheckUserName = btnCheckUserName;
        this.emailLayout = emailLayout;
        this.emailEdit = emailEdit;
        this.passwordLayout = passwordLayout;
        this.passwordEdit = passwordEdit;
        this.repasswordLayout = repasswordLayout;
        this.repasswordEdit = repasswordEdit;
        this.agreementsView = agreementsView;
        this.errorView = errorView;
        this.signUpButton = signUpButton;
        this.loadingContainer = loadingContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignUpBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order and the first failure wins. For example, if nickEdit is
        // missing, it is reported and none of the later views are checked.
        missingId: {
            // id is reassigned before every lookup so the exception path can name whichever view
            // failed.
            id = R.id.toolbar;
            DoubleIconToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.nickLayout;
            SmakerTextInputLayout nickLayout = ViewBindings.findChildViewById(rootView, id);
            if (nickLayout == null) {
                break missingId;
            }

            id = R.id.nickEdit;
            TextInputEditText nickEdit = ViewBindings.findChildViewById(rootView, id);
            if (nickEdit == null) {
                break missingId;
            }

            id = R.id.btnCheckUserName;
            View btnCheckUserName = ViewBindings.findChildViewById(rootView, id);
            if (btnCheckUserName == null) {
                break missingId;
            }

            id = R.id.emailLayout;
            SmakerTextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }

            id = R.id.emailEdit;
            TextInputEditText emailEdit = ViewBindings.findChildViewById(rootView, id);
            if (emailEdit == null) {
                break missingId;
            }

            id = R.id.passwordLayout;
            SmakerTextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }

            id = R.id.passwordEdit;
            TextInputEditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
            if (passwordEdit == null) {
                break missingId;
            }

            id = R.id.repasswordLayout;
            SmakerTextInputLayout repasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (repasswordLayout == null) {
                break missingId;
            }

            id = R.id.repasswordEdit;
            TextInputEditText repasswordEdit = ViewBindings.findChildViewById(rootView, id);
            if (repasswordEdit == null) {
                break missingId;
            }

            id = R.id.agreementsView;
            AgreementsView agreementsView = ViewBindings.findChildViewById(rootView, id);
            if (agreementsView == null) {
                break missingId;
            }

            id = R.id.errorView;
            TextView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.signUpButton;
            View signUpButton = ViewBindings.findChildViewById(rootView, id);
            if (signUpButton == null) {
                break missingId;
            }

            // Only the container's root view is looked up here, as a plain View, before its own
            // binding is built from it.
            id = R.id.loadingContainer;
            View loadingContainerView = ViewBindings.findChildViewById(rootView, id);
            if (loadingContainerView == null) {
                break missingId;
            }
            // The inner views are resolved by ViewSavingBinding.bind. Anything that call throws
            // propagates directly and does not go through the missingId message below.
            ViewSavingBinding loadingContainer = ViewSavingBinding.bind(loadingContainerView);

            // The argument order must match the constructor's parameter order. The cast requires
            // the passed root to be a ConstraintLayout.
            return new FragmentSignUpBinding((ConstraintLayout) rootView, toolbar, group, scrollView, nickLayout, nickEdit, btnCheckUserName, emailLayout, emailEdit, passwordLayout, passwordEdit, repasswordLayout, repasswordEdit, agreementsView, errorView, signUpButton, loadingContainer);
        }
        // Reached only through a break, with id naming the first view that was not found.
        String resourceName = rootView.getResources().getResourceName(id);
        // Throwing here keeps a half-filled binding from ever reaching callers.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

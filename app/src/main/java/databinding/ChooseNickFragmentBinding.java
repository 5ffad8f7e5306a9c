/*
 * View binding for fragment_choose_username.xml: holds its root and the child views that callers
 * use.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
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
 * The choose-username screen: toolbar, scroll view, nick field and its layout, a check button,
 * agreements, error text, a sign-up button, and the loading overlay as a nested binding.
 */
public final class ChooseNickFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final DoubleIconToolbar toolbar;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final SmakerTextInputLayout nickLayout;
    @NonNull
    public final TextInputEditText nickInput;
    /**
     * Declared only as View, so any view class under this id binds. Callers get only View methods
     * unless they cast.
     */
    @NonNull
    public final View btnCheckUserName;
    @NonNull
    public final AgreementsView agreementsView;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final View signUpButton;
    /**
     * Wraps the included child found under R.id.loadingBinding; that binding's getRoot is this
     * child view.
     */
    @NonNull
    public final ViewSavingBinding loadingBinding;

    /**
     * Stores every reference as given; the checks happen in bind, not here.
     */
    public ChooseNickFragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull DoubleIconToolbar toolbar,
            @NonNull NestedScrollView scrollView,
            @NonNull SmakerTextInputLayout nickLayout,
            @NonNull TextInputEditText nickInput,
            @NonNull View btnCheckUserName,
            @NonNull AgreementsView agreementsView,
            @NonNull TextView errorText,
            @NonNull View signUpButton,
            @NonNull ViewSavingBinding loadingBinding
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.nickLayout = nickLayout;
        this.nickInput = nickInput;
        this.btnCheckUserName = btnCheckUserName;
        this.agreementsView = agreementsView;
        this.errorText = errorText;
        this.signUpButton = signUpButton;
        this.loadingBinding = loadingBinding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, layout params from the XML root are
     * not resolved and nothing is attached.
     */
    @NonNull
    public static ChooseNickFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, or addView throws
     * NullPointerException.
     */
    @NonNull
    public static ChooseNickFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so inflate returns the layout root
        // rather than the parent. bind needs that root. The parent still supplies the
        // LayoutParams, and the root is added by hand below.
        View root = inflater.inflate(R.layout.fragment_choose_username, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView. If a child is missing, the exception comes after the root is
        // already in the parent.
        return bind(root);
    }

    /**
     * Nine lookups in a fixed order. The first missing view stops the rest, and id still names it
     * for the exception below.
     */
    @NonNull
    public static ChooseNickFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            DoubleIconToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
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

            id = R.id.nickInput;
            TextInputEditText nickInput = ViewBindings.findChildViewById(rootView, id);
            if (nickInput == null) {
                break missingId;
            }

            id = R.id.btnCheckUserName;
            // The only expected type is View, so this lookup cannot fail with ClassCastException;
            // only a missing id stops it.
            View btnCheckUserName = ViewBindings.findChildViewById(rootView, id);
            if (btnCheckUserName == null) {
                break missingId;
            }

            id = R.id.agreementsView;
            AgreementsView agreementsView = ViewBindings.findChildViewById(rootView, id);
            if (agreementsView == null) {
                break missingId;
            }

            id = R.id.errorText;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.signUpButton;
            View signUpButton = ViewBindings.findChildViewById(rootView, id);
            if (signUpButton == null) {
                break missingId;
            }

            id = R.id.loadingBinding;
            // Looked up as a plain View, because the included layout is bound separately on the
            // next step.
            View loadingBindingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingBindingView == null) {
                break missingId;
            }
            // ViewSavingBinding.bind casts this child to ConstraintLayout. A child of another type
            // fails there with ClassCastException, not with the missing-view exception.
            ViewSavingBinding loadingBinding = ViewSavingBinding.bind(loadingBindingView);

            // The root is cast only after all children and the nested binding are built; a root
            // that is not a ConstraintLayout throws here.
            return new ChooseNickFragmentBinding((ConstraintLayout) rootView, toolbar, scrollView, nickLayout, nickInput, btnCheckUserName, agreementsView, errorText, signUpButton, loadingBinding);
        }
        // Reached only through a break, with id set to the view that was not found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import pl.obsalix.smaker.R;

public final class ChooseNickFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View toolbar;
    @NonNull
    public final TextInputLayout nickLayout;
    @NonNull
    public final View agreementsView;
    @NonNull
    public final View signUpButton;
    @NonNull
    public final TextView nickInput;
    @NonNull
    public final View btnCheckUserName;
    @NonNull
    public final View loadingBinding;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final View scrollView;

    public ChooseNickFragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View toolbar,
            @NonNull TextInputLayout nickLayout,
            @NonNull View agreementsView,
            @NonNull View signUpButton,
            @NonNull TextView nickInput,
            @NonNull View btnCheckUserName,
            @NonNull View loadingBinding,
            @NonNull TextView errorText,
            @NonNull View scrollView
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.nickLayout = nickLayout;
        this.agreementsView = agreementsView;
        this.signUpButton = signUpButton;
        this.nickInput = nickInput;
        this.btnCheckUserName = btnCheckUserName;
        this.loadingBinding = loadingBinding;
        this.errorText = errorText;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChooseNickFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChooseNickFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_choose_username, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChooseNickFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.nickLayout;
            TextInputLayout nickLayout = ViewBindings.findChildViewById(rootView, id);
            if (nickLayout == null) {
                break missingId;
            }

            id = R.id.agreementsView;
            View agreementsView = ViewBindings.findChildViewById(rootView, id);
            if (agreementsView == null) {
                break missingId;
            }

            id = R.id.signUpButton;
            View signUpButton = ViewBindings.findChildViewById(rootView, id);
            if (signUpButton == null) {
                break missingId;
            }

            id = R.id.nickInput;
            TextView nickInput = ViewBindings.findChildViewById(rootView, id);
            if (nickInput == null) {
                break missingId;
            }

            id = R.id.btnCheckUserName;
            View btnCheckUserName = ViewBindings.findChildViewById(rootView, id);
            if (btnCheckUserName == null) {
                break missingId;
            }

            id = R.id.loadingBinding;
            View loadingBinding = ViewBindings.findChildViewById(rootView, id);
            if (loadingBinding == null) {
                break missingId;
            }

            id = R.id.errorText;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.scrollView;
            View scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            return new ChooseNickFragmentBinding((ConstraintLayout) rootView, toolbar, nickLayout, agreementsView, signUpButton, nickInput, btnCheckUserName, loadingBinding, errorText, scrollView);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

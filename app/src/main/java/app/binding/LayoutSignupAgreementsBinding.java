/*
 * View binding for layout_signup_agreements.xml: holds its root and the child views that callers
 * use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.obsalix.smaker.R;

/**
 * Binds the sign-up agreements block: a ConstraintLayout root, a collapse control, policy texts,
 * three check boxes and an error view. inflate creates the tree from
 * R.layout.layout_signup_agreements and hands it to bind, which confirms that every child exists.
 */
public final class LayoutSignupAgreementsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View btnCollapse;
    @NonNull
    public final TextView txtPolicyLinks;
    @NonNull
    public final CheckBox checkBoxPolicy;
    @NonNull
    public final View agreementError;
    @NonNull
    public final TextView policyText;
    @NonNull
    public final CheckBox checkBoxNewsletter;
    @NonNull
    public final CheckBox checkBoxNewsletterAd;

    /**
     * Stores the eight views as passed. Unlike bind, it does no lookup or null check.
     */
    public LayoutSignupAgreementsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View btnCollapse,
            @NonNull TextView txtPolicyLinks,
            @NonNull CheckBox checkBoxPolicy,
            @NonNull View agreementError,
            @NonNull TextView policyText,
            @NonNull CheckBox checkBoxNewsletter,
            @NonNull CheckBox checkBoxNewsletterAd
    ) {
        this.rootView = rootView;
        this.btnCollapse = btnCollapse;
        this.txtPolicyLinks = txtPolicyLinks;
        this.checkBoxPolicy = checkBoxPolicy;
        this.agreementError = agreementError;
        this.policyText = policyText;
        this.checkBoxNewsletter = checkBoxNewsletter;
        this.checkBoxNewsletterAd = checkBoxNewsletterAd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSignupAgreementsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSignupAgreementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only for layout params; attachment happens below, under the
        // control of attachToParent.
        View root = inflater.inflate(R.layout.layout_signup_agreements, parent, false);
        // When this is true, parent must be non-null; with a null parent, addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // If a child is missing, bind throws after the root may already have been added to parent.
        return bind(root);
    }

    @NonNull
    public static LayoutSignupAgreementsBinding bind(@NonNull View rootView) {
        // Set before each of the seven lookups so that it names the first one that fails.
        int id;
        // Looks up the seven children in declaration order and leaves the block at the first null.
        // For example, if agreementError is missing, btnCollapse, txtPolicyLinks and
        // checkBoxPolicy are found, the later three are never searched, and the message names
        // agreementError.
        missingId: {
            id = R.id.btnCollapse;
            View btnCollapse = ViewBindings.findChildViewById(rootView, id);
            if (btnCollapse == null) {
                break missingId;
            }

            id = R.id.txtPolicyLinks;
            TextView txtPolicyLinks = ViewBindings.findChildViewById(rootView, id);
            if (txtPolicyLinks == null) {
                break missingId;
            }

            id = R.id.checkBoxPolicy;
            // The CheckBox type comes from the assignment, so a view with this id of another type
            // throws a ClassCastException rather than the missing-view error.
            CheckBox checkBoxPolicy = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxPolicy == null) {
                break missingId;
            }

            id = R.id.agreementError;
            View agreementError = ViewBindings.findChildViewById(rootView, id);
            if (agreementError == null) {
                break missingId;
            }

            id = R.id.policyText;
            TextView policyText = ViewBindings.findChildViewById(rootView, id);
            if (policyText == null) {
                break missingId;
            }

            id = R.id.checkBoxNewsletter;
            CheckBox checkBoxNewsletter = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxNewsletter == null) {
                break missingId;
            }

            id = R.id.checkBoxNewsletterAd;
            CheckBox checkBoxNewsletterAd = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxNewsletterAd == null) {
                break missingId;
            }

            // The root view must itself be a ConstraintLayout, or this cast throws.
            return new LayoutSignupAgreementsBinding((ConstraintLayout) rootView, btnCollapse, txtPolicyLinks, checkBoxPolicy, agreementError, policyText, checkBoxNewsletter, checkBoxNewsletterAd);
        }
        // Reached only through a break; it resolves the failed id to its resource name for the
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

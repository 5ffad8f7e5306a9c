/*
 * View binding for fragment_conversation_messages.xml: holds its root and the child views that
 * callers use.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import pl.obsalix.smaker.R;
import pl.obsalix.smaker.views.DoubleIconToolbar;
import pl.obsalix.smaker.views.ErrorView;
import pl.obsalix.smaker.views.SavingView;
import pl.obsalix.smaker.views.snackbar.SnackbarContainerView;

/**
 * Binds the message thread screen: toolbar, message list, input, send button, overlay, saving and
 * error views, and a snackbar container. It can be created through inflate or through bind on an
 * existing tree.
 */
public final class FragmentConversationMessagesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final DoubleIconToolbar toolbar;
    @NonNull
    public final RecyclerView messagesList;
    @NonNull
    public final TextInputEditText messageInput;
    /**
     * Typed as plain View; any widget with this id is accepted.
     */
    @NonNull
    public final View inputOverlay;
    @NonNull
    public final ImageView sendButton;
    @NonNull
    public final SavingView savingView;
    @NonNull
    public final ErrorView errorView;
    /**
     * The field name says coordinatorLayout, but the type is SnackbarContainerView, and the cast
     * in bind requires that type.
     */
    @NonNull
    public final SnackbarContainerView coordinatorLayout;

    public FragmentConversationMessagesBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull DoubleIconToolbar toolbar,
            @NonNull RecyclerView messagesList,
            @NonNull TextInputEditText messageInput,
            @NonNull View inputOverlay,
            @NonNull ImageView sendButton,
            @NonNull SavingView savingView,
            @NonNull ErrorView errorView,
            @NonNull SnackbarContainerView coordinatorLayout
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.messagesList = messagesList;
        this.messageInput = messageInput;
        this.inputOverlay = inputOverlay;
        this.sendButton = sendButton;
        this.savingView = savingView;
        this.errorView = errorView;
        this.coordinatorLayout = coordinatorLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConversationMessagesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the root gets no LayoutParams from a
        // parent.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, or addView below throws a
     * NullPointerException.
     */
    @NonNull
    public static FragmentConversationMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent but always uses attachToRoot false. LayoutInflater then uses parent only
        // to create the root's LayoutParams, and returns the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_conversation_messages, parent, false);
        if (attachToParent) {
            // Attaches the root here instead of in the inflate call, so bind below still receives
            // the layout's own root.
            parent.addView(root);
        }
        // Looks up and checks every child before returning. A layout that lacks one of them throws
        // here rather than later.
        return bind(root);
    }

    @NonNull
    public static FragmentConversationMessagesBinding bind(@NonNull View rootView) {
        int id;
        // Runs eight lookups in field order, from toolbar to coordinatorLayout. For example, a
        // missing sendButton stops the chain after four successes, with id equal to
        // R.id.sendButton. savingView, errorView and coordinatorLayout are then not looked up.
        missingId: {
            id = R.id.toolbar;
            DoubleIconToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.messagesList;
            RecyclerView messagesList = ViewBindings.findChildViewById(rootView, id);
            if (messagesList == null) {
                break missingId;
            }

            id = R.id.messageInput;
            // A view with this id that is not a TextInputEditText causes a ClassCastException
            // here, not a missing-view error.
            TextInputEditText messageInput = ViewBindings.findChildViewById(rootView, id);
            if (messageInput == null) {
                break missingId;
            }

            id = R.id.inputOverlay;
            View inputOverlay = ViewBindings.findChildViewById(rootView, id);
            if (inputOverlay == null) {
                break missingId;
            }

            id = R.id.sendButton;
            ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.savingView;
            SavingView savingView = ViewBindings.findChildViewById(rootView, id);
            if (savingView == null) {
                break missingId;
            }

            id = R.id.errorView;
            ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.coordinatorLayout;
            SnackbarContainerView coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            // Reached only after all eight views are found. The root must be a ConstraintLayout
            // for this cast.
            return new FragmentConversationMessagesBinding((ConstraintLayout) rootView, toolbar, messagesList, messageInput, inputOverlay, sendButton, savingView, errorView, coordinatorLayout);
        }
        // Names the first missing view in the exception, using the id that was being looked up
        // when the chain broke.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * View binding for fragment_conversation_new.xml: holds its root and the child views that callers
 * use.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.obsalix.smaker.R;
import pl.obsalix.smaker.views.DoubleIconToolbar;
import pl.obsalix.smaker.views.SavingView;

/**
 * Binds the new-conversation screen: toolbar, list, message and receiver inputs, receivers
 * container, send button, placeholder, saving view and a coordinator view. It is built only
 * through bind or the constructor.
 */
public final class FragmentConversationNewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final DoubleIconToolbar toolbar;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Typed as plain View, so any widget with the coordinator id fits.
     */
    @NonNull
    public final View coordinator;
    @NonNull
    public final SavingView savingView;
    @NonNull
    public final EditText messageInput;
    /**
     * Declared as a LinearLayout, so the view with this id must be one, or bind throws a
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout receiversContainer;
    @NonNull
    public final EditText receiverInput;
    /**
     * Typed as plain View, unlike the ImageView send button on the message thread screen.
     */
    @NonNull
    public final View sendButton;
    @NonNull
    public final View placeholder;

    /**
     * Stores the ten references exactly as given; it does no lookups.
     */
    public FragmentConversationNewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull DoubleIconToolbar toolbar,
            @NonNull RecyclerView recyclerView,
            @NonNull View coordinator,
            @NonNull SavingView savingView,
            @NonNull EditText messageInput,
            @NonNull LinearLayout receiversContainer,
            @NonNull EditText receiverInput,
            @NonNull View sendButton,
            @NonNull View placeholder
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.coordinator = coordinator;
        this.savingView = savingView;
        this.messageInput = messageInput;
        this.receiversContainer = receiversContainer;
        this.receiverInput = receiverInput;
        this.sendButton = sendButton;
        this.placeholder = placeholder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConversationNewBinding bind(@NonNull View rootView) {
        int id;
        // Runs nine lookups in field order, from toolbar to placeholder. For example, if
        // receiverInput is missing, six views are found, id is left as R.id.receiverInput, and
        // sendButton and placeholder are skipped.
        missingId: {
            id = R.id.toolbar;
            DoubleIconToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.coordinator;
            View coordinator = ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }
            id = R.id.savingView;
            SavingView savingView = ViewBindings.findChildViewById(rootView, id);
            if (savingView == null) {
                break missingId;
            }
            id = R.id.messageInput;
            // A plain EditText, unlike the TextInputEditText on the message thread screen; a
            // mismatched type throws a ClassCastException here.
            EditText messageInput = ViewBindings.findChildViewById(rootView, id);
            if (messageInput == null) {
                break missingId;
            }
            id = R.id.receiversContainer;
            // The generic lookup is cast to LinearLayout; a different container type with this id
            // fails at this assignment.
            LinearLayout receiversContainer = ViewBindings.findChildViewById(rootView, id);
            if (receiversContainer == null) {
                break missingId;
            }
            id = R.id.receiverInput;
            EditText receiverInput = ViewBindings.findChildViewById(rootView, id);
            if (receiverInput == null) {
                break missingId;
            }
            id = R.id.sendButton;
            View sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }
            id = R.id.placeholder;
            View placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }

            // Runs only when all nine lookups succeed, and it requires a ConstraintLayout root.
            return new FragmentConversationNewBinding((ConstraintLayout) rootView, toolbar, recyclerView, coordinator, savingView, messageInput, receiversContainer, receiverInput, sendButton, placeholder);
        }
        // Uses the id of the first view that was not found to build the exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

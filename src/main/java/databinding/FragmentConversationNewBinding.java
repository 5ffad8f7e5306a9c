/*
 * View binding for fragment_conversation_new.xml: holds its root and the child views that callers
 * use.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.smaker.views.snackbar.SnackbarContainerView;

public final class FragmentConversationNewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View coordinator;
    @NonNull
    public final SnackbarContainerView savingView;
    @NonNull
    public final TextView messageInput;
    @NonNull
    public final LinearLayout receiversContainer;
    @NonNull
    public final View receiverInput;
    @NonNull
    public final View placeholder;

    public FragmentConversationNewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull View coordinator,
            @NonNull SnackbarContainerView savingView,
            @NonNull TextView messageInput,
            @NonNull LinearLayout receiversContainer,
            @NonNull View receiverInput,
            @NonNull View placeholder
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.coordinator = coordinator;
        this.savingView = savingView;
        this.messageInput = messageInput;
        this.receiversContainer = receiversContainer;
        this.receiverInput = receiverInput;
        this.placeholder = placeholder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

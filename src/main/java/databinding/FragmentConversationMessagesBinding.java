/*
 * View binding for fragment_conversation_messages.xml: holds its root and the child views that
 * callers use.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentConversationMessagesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public FragmentConversationMessagesBinding(
            @NonNull ConstraintLayout rootView
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

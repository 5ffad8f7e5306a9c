/*
 * Wraps one FrameLayout that is both the binding's only view field and the root returned by
 * getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frameView;

    public FrameBinding(@NonNull FrameLayout frameView) {
        this.frameView = frameView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return frameView;
    }
}

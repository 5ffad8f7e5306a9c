/*
 * View binding for view_ocr_processing.xml: holds its root and the child views that callers use.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root and two text views. The only way to build it here is the constructor, which takes
 * views the caller has already located.
 */
public final class OcrProcessingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView desc;
    @NonNull
    public final TextView title;

    /**
     * desc comes before title, and both are TextView, so swapping the arguments compiles and puts
     * each text in the other field.
     */
    public OcrProcessingBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView desc,
            @NonNull TextView title
    ) {
        this.rootView = rootView;
        this.desc = desc;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

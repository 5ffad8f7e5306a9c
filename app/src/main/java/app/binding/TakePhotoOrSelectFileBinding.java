/*
 * View binding for view_take_photo_or_select_file.xml: holds its root and the child views that
 * callers use.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root ConstraintLayout of a photo-or-file chooser and its two LinearLayout sections,
 * one for taking a photo and one for selecting a file, both passed in.
 */
public final class TakePhotoOrSelectFileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout selectFileContent;
    @NonNull
    public final LinearLayout takePhotoContent;

    /**
     * Both sections are LinearLayout, so swapping selectFileContent and takePhotoContent compiles
     * but binds each field to the other's view. Order: select-file first, then take-photo.
     */
    public TakePhotoOrSelectFileBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout selectFileContent,
            @NonNull LinearLayout takePhotoContent
    ) {
        this.rootView = rootView;
        this.selectFileContent = selectFileContent;
        this.takePhotoContent = takePhotoContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

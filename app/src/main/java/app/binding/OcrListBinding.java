/*
 * View binding for fragment_ocr_list.xml: holds its root and the child views that callers use.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.obsalix.smaker.R;
import pl.obsalix.smaker.ocr.ocrfiles.views.OcrListBottomToolbar;
import pl.obsalix.smaker.ocr.ocrfiles.views.OcrListTopToolbar;

/**
 * Holds seven child views of one tree plus its root, all final and set once.
 */
public final class OcrListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView rvOcrImages;
    @NonNull
    public final OcrListTopToolbar ocrTopToolbar;
    @NonNull
    public final OcrListBottomToolbar ocrBottomToolbar;
    /**
     * This view and the next are typed as plain View, so callers get only View methods from them
     * without a cast.
     */
    @NonNull
    public final View clCloseableInfoView;
    @NonNull
    public final View clOcrCloseableInfo;
    /**
     * Kept as a TextView in its own field, so callers can set its text without a cast.
     */
    @NonNull
    public final TextView tvCloseableIntoText;
    /**
     * Also a plain View, which leaves three same-typed View fields in this class.
     */
    @NonNull
    public final View snackbarContainer;

    /**
     * The three View parameters (the two info views and the snackbar container) share a type, so
     * swapping any two of them compiles but binds the wrong views.
     */
    public OcrListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvOcrImages,
            @NonNull OcrListTopToolbar ocrTopToolbar,
            @NonNull OcrListBottomToolbar ocrBottomToolbar,
            @NonNull View clCloseableInfoView,
            @NonNull View clOcrCloseableInfo,
            @NonNull TextView tvCloseableIntoText,
            @NonNull View snackbarContainer
    ) {
        this.rootView = rootView;
        this.rvOcrImages = rvOcrImages;
        this.ocrTopToolbar = ocrTopToolbar;
        this.ocrBottomToolbar = ocrBottomToolbar;
        this.clCloseableInfoView = clCloseableInfoView;
        this.clOcrCloseableInfo = clOcrCloseableInfo;
        this.tvCloseableIntoText = tvCloseableIntoText;
        this.snackbarContainer = snackbarContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OcrListBinding bind(@NonNull View rootView) {
        // Records the ID of each lookup before it runs, so the failure message names the first
        // view that is absent.
        int id;
        // Seven lookups run in the order of the fields; the first null result breaks out, and
        // later views are never searched.
        missingId: {
            id = R.id.rvOcrImages;
            // findChildViewById looks through the children of rootView and returns null when no
            // child has this ID.
            RecyclerView rvOcrImages = ViewBindings.findChildViewById(rootView, id);
            if (rvOcrImages == null) {
                break missingId;
            }

            id = R.id.ocrTopToolbar;
            OcrListTopToolbar ocrTopToolbar = ViewBindings.findChildViewById(rootView, id);
            if (ocrTopToolbar == null) {
                break missingId;
            }

            id = R.id.ocrBottomToolbar;
            OcrListBottomToolbar ocrBottomToolbar = ViewBindings.findChildViewById(rootView, id);
            if (ocrBottomToolbar == null) {
                break missingId;
            }

            id = R.id.clCloseableInfoView;
            View clCloseableInfoView = ViewBindings.findChildViewById(rootView, id);
            if (clCloseableInfoView == null) {
                break missingId;
            }

            id = R.id.clOcrCloseableInfo;
            View clOcrCloseableInfo = ViewBindings.findChildViewById(rootView, id);
            if (clOcrCloseableInfo == null) {
                break missingId;
            }

            id = R.id.tvCloseableIntoText;
            // The generic return type is inferred from the declared TextView, so a view of another
            // type under this ID throws ClassCastException here instead of taking the break.
            TextView tvCloseableIntoText = ViewBindings.findChildViewById(rootView, id);
            if (tvCloseableIntoText == null) {
                break missingId;
            }

            id = R.id.snackbarContainer;
            View snackbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (snackbarContainer == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root must be a ConstraintLayout or the
            // cast throws.
            return new OcrListBinding((ConstraintLayout) rootView, rvOcrImages, ocrTopToolbar, ocrBottomToolbar, clCloseableInfoView, clOcrCloseableInfo, tvCloseableIntoText, snackbarContainer);
        }
        // Builds the message from the last ID assigned above, which is the one whose lookup came
        // back null.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

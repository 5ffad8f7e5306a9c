/*
 * Gives typed access to a search bar layout, and reuses the same six view fields for a second
 * layout that has a button, an edit text and photo tiles. inflate builds the search bar inside a
 * FrameLayout and checks the b_2.h result for each required ID in turn, throwing on the first
 * null. The variant recorded at construction decides which class getRoot casts rootView to, so it
 * must match the real root type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import pl.obsalix.smaker.R;
import pl.obsalix.smaker.speech.view.AssistantToolbarIconView;
import pl.obsalix.smaker.views.CommentOnePhotoView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewSearchBinding implements ViewBinding {
    // Layout this binding was created for; getRoot() casts the root by it.
    public final int variant;
    public final ViewGroup rootView;
    /**
     * These fields are typed as View so that either layout's children fit. Callers must cast them
     * to the concrete class of the layout that variant names.
     */
    public final View leftIcon;
    public final View photoIcon;
    public final View rightIcon;
    public final View searchContainer;
    public final View text;
    public final View voiceAssistanceIcon;

    /**
     * The caller chooses variant. For getRoot, 1 needs a LinearLayout root and every other value
     * needs a ConstraintLayout.
     */
    public ViewSearchBinding(final ViewGroup rootView, final View leftIcon, final View photoIcon, final View rightIcon, final View searchContainer, final View text, final View voiceAssistanceIcon, final int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.photoIcon = photoIcon;
        this.rightIcon = rightIcon;
        this.searchContainer = searchContainer;
        this.text = text;
        this.voiceAssistanceIcon = voiceAssistanceIcon;
    }
    
    /**
     * The layout is inflated unattached and then added to frameLayout directly. It therefore stays
     * attached even when a later check throws.
     */
    public static ViewSearchBinding inflate(final LayoutInflater layoutInflater, final FrameLayout frameLayout) {
        final View inflate = layoutInflater.inflate(R.layout.view_search, (ViewGroup)frameLayout, false);
        frameLayout.addView(inflate);
        // id always holds the ID being checked, so the exception names the first one that failed.
        // For example, if leftIcon and photoIcon pass but rightIcon is null, the throw uses
        // R.id.rightIcon.
        int id = R.id.leftIcon;
        final ImageView imageView = (ImageView)ViewBindings.findChildViewById(inflate, R.id.leftIcon);
        if (imageView != null) {
            id = R.id.photoIcon;
            final ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(inflate, R.id.photoIcon);
            if (imageView2 != null) {
                id = R.id.rightIcon;
                final ImageView imageView3 = (ImageView)ViewBindings.findChildViewById(inflate, R.id.rightIcon);
                if (imageView3 != null) {
                    id = R.id.searchContainer;
                    final ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(inflate, R.id.searchContainer);
                    if (constraintLayout != null) {
                        id = R.id.text;
                        final EditText editText = (EditText)ViewBindings.findChildViewById(inflate, R.id.text);
                        if (editText != null) {
                            id = R.id.voiceAssistanceIcon;
                            final AssistantToolbarIconView assistantToolbarIconView = (AssistantToolbarIconView)ViewBindings.findChildViewById(inflate, R.id.voiceAssistanceIcon);
                            if (assistantToolbarIconView != null) {
                                // Variant 4 falls to getRoot's default case, which casts to
                                // ConstraintLayout, the same type this line already requires.
                                return new ViewSearchBinding((ConstraintLayout)inflate, imageView, imageView2, imageView3, constraintLayout, editText, assistantToolbarIconView, 4);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the remembered id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
    
    @Override
    public View getRoot() {
        // Each case only casts rootView. A root that does not match the variant fails with
        // ClassCastException here, not at construction.
        switch (this.variant) {
            case 0:
                return (ConstraintLayout)this.rootView;
            case 1:
                return (LinearLayout)this.rootView;
            case 2:
                return (ConstraintLayout)this.rootView;
            case 3:
                return (ConstraintLayout)this.rootView;
            default:
                return (ConstraintLayout)this.rootView;
        }
    }

    /**
     * Fixed variant 2. The button, image, edit text, two views and scroll view go into the
     * search-named fields in that order. The six tile arguments are accepted but not stored.
     */
    public ViewSearchBinding(final ConstraintLayout rootView, final Button button, final ImageView imageView, final EditText editText, final View firstView, final View secondView, final HorizontalScrollView hsvViews, final CommentOnePhotoView ivTile0, final CommentOnePhotoView ivTile1, final CommentOnePhotoView ivTile2, final CommentOnePhotoView ivTile3, final CommentOnePhotoView ivTile4, final CommentOnePhotoView ivTile5) {
        this.variant = 2;
        this.rootView = rootView;
        this.leftIcon = button;
        this.photoIcon = imageView;
        this.rightIcon = editText;
        this.searchContainer = firstView;
        this.text = secondView;
        this.voiceAssistanceIcon = hsvViews;
    }
}

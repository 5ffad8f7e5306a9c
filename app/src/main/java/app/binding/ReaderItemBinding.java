/*
 * Holds the views of a reader list item in two variants that share field names but not widget
 * types. Constructor 0 takes ReaderLabelView labels and a FrameLayout badge. Constructor 1 puts a
 * CardView, a CheckBox and a ShimmerFrameLayout in the same slots, so layoutType must be checked
 * before casting those fields. getRoot returns rootLayout for both.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import pl.obsalix.smaker.reader.content.item.sponsored.ReaderLabelView;
import pl.obsalix.smaker.views.image.SmakerImageView;

import androidx.viewbinding.ViewBinding;

public final class ReaderItemBinding implements ViewBinding {
    public final int layoutType;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * A FrameLayout because it holds a ReaderLabelView in variant 0 and a CardView in variant 1.
     */
    @NonNull
    public final FrameLayout firstLabel;
    /**
     * Holds a ReaderLabelView or a CheckBox depending on layoutType, hence a plain View.
     */
    @NonNull
    public final View secondLabel;

    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView titleView;

    @NonNull
    public final SmakerImageView imageView;
    /**
     * Holds a plain View in variant 0 and a TextView in variant 1.
     */
    @NonNull
    public final View footerView;
    /**
     * Holds a FrameLayout in variant 0 and a ShimmerFrameLayout in variant 1.
     */
    @NonNull
    public final FrameLayout badgeFrame;

    public ReaderItemBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView dateView,
            @NonNull ReaderLabelView firstLabel,
            @NonNull ReaderLabelView secondLabel,

            @NonNull SmakerImageView imageView,
            @NonNull FrameLayout badgeFrame,
            @NonNull TextView titleView,
            @NonNull View footerView) {
        this.layoutType = 0;
        this.rootLayout = rootLayout;

        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.dateView = dateView;
        this.titleView = titleView;

        this.imageView = imageView;
        this.footerView = footerView;
        this.badgeFrame = badgeFrame;

    }

    public ReaderItemBinding(
            @NonNull ConstraintLayout rootLayout,

            @NonNull CardView firstLabel,
            @NonNull TextView dateView,
            @NonNull CheckBox secondLabel,

            @NonNull SmakerImageView imageView,
            @NonNull ShimmerFrameLayout badgeFrame,
            @NonNull TextView titleView,
            @NonNull TextView footerView) {
        this.layoutType = 1;
        this.rootLayout = rootLayout;
        this.firstLabel = firstLabel;
        this.dateView = dateView;

        this.secondLabel = secondLabel;
        this.imageView = imageView;
        this.badgeFrame = badgeFrame;
        this.titleView = titleView;

        this.footerView = footerView;

    }

    @Override
    @NonNull
    public View getRoot() {
        // Both branches return rootLayout, so layoutType does not change the root.
        switch (layoutType) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }
}

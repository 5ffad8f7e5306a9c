/*
 * Binding for layouts whose FrameLayout root wraps a single TileView, and getRoot ignores the
 * variant. Both factories inflate without attaching to viewGroup and require a non-null b_2.h
 * result for R.id.tileView. They differ only in the layout and the variant they record: 0 for
 * item_tile and 3 for view_tile_content_item.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import pl.obsalix.smaker.R;
import pl.obsalix.smaker.views.tiles.TileView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class TileBinding implements ViewBinding {
    public final int variant;
    public final FrameLayout rootView;
    public final TileView tileView;
    
    public TileBinding(final FrameLayout rootView, final TileView tile, final int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.tileView = tile;
    }
    
    public static TileBinding inflateTile(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        final View inflate = layoutInflater.inflate(R.layout.item_tile, viewGroup, false);
        final int tileView = R.id.tileView;
        final TileView tileView2 = (TileView)ViewBindings.findChildViewById(inflate, R.id.tileView);
        // When the check passes but the root is not a FrameLayout, the cast below throws
        // ClassCastException rather than the NullPointerException that reports a missing ID.
        if (tileView2 != null) {
            return new TileBinding((FrameLayout)inflate, tileView2, 0);
        }
        // tileView is kept in a local so the message can report its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(tileView)));
    }
    
    public static TileBinding inflateTileContent(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        final View inflate = layoutInflater.inflate(R.layout.view_tile_content_item, viewGroup, false);
        final int tileView = R.id.tileView;
        final TileView tileView2 = (TileView)ViewBindings.findChildViewById(inflate, R.id.tileView);
        if (tileView2 != null) {
            return new TileBinding((FrameLayout)inflate, tileView2, 3);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(tileView)));
    }
    
    @Override
    public View getRoot() {
        return (View)this.rootView;
    }
}

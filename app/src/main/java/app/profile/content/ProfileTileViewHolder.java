/*
 * Holder for a small tile. Its three ContentClickHandler instances share the adapter, carry codes
 * 1, 2 and 3, and are attached once at construction, so bind never reattaches them. Each bind
 * pushes the preview into the tile and then, in the adapter's compact mode, adjusts recipe tiles.
 */
package app.profile.content;

import android.view.View;
import android.widget.ImageView;

import app.binding.ShoppingTileBinding;

import pl.obsalix.backend.pojo.ContentType;
import pl.obsalix.backend.pojo.preview.ContentPreview;
import pl.obsalix.smaker.views.tiles.TileSmallView;
import pl.obsalix.smaker.views.tiles.TileView;

public final class ProfileTileViewHolder extends ProfileBaseViewHolder {
    public final ShoppingTileBinding binding;
    public final ProfileContentAdapter callbacks;

    public ProfileTileViewHolder(
            ProfileContentAdapter adapter, ShoppingTileBinding binding) {
        super((TileSmallView) binding.rootView);
        this.callbacks = adapter;
        this.binding = binding;
        ContentClickHandler onClick = new ContentClickHandler(adapter, 1);
        ContentClickHandler onDelete = new ContentClickHandler(adapter, 2);
        ContentClickHandler onAddToPlan = new ContentClickHandler(adapter, 3);
        ((TileSmallView) binding.secondaryRoot).setClickListeners(onClick,
                null, onDelete, null, onAddToPlan);
    }

    public final void bind(ContentPreview data) {
        TileSmallView currentData = (TileSmallView) binding.secondaryRoot;
        currentData.setData(data);

        // Only compact mode combined with a RECIPE preview hides the title and subtitle and
        // reveals the badge. A null preview is still passed to setData but is skipped here,
        // because its type is taken as null.
        if (callbacks.getCompact()) {
            if ((data != null ? data.getType() : null) == ContentType.RECIPE) {
                TileSmallView t = (TileSmallView) binding.secondaryRoot;
                t.getBinding().getTitleText().setVisibility(View.GONE);
                t.getBinding().getSubtitleText().setVisibility(View.GONE);
                ImageView badge = t.getBinding().getIconImage();
                // badgeView may be null, so it is shown only when it is present.
                if (badge != null) {
                    badge.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}

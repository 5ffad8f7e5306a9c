/*
 * Common RecyclerView holder base for gallery items; its static viewType is always 0.
 */
package pl.obsalix.smaker.reader.gallery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class GalleryBaseHolder extends RecyclerView.ViewHolder {
    public static final int viewType;

    static {
        viewType = 0;
    }

    public GalleryBaseHolder(View itemView) {
        super(itemView);
    }
}

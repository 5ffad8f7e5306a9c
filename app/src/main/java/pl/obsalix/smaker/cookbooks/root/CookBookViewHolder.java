/*
 * Common RecyclerView.ViewHolder base that SmallTileViewHolder and LocalTileViewHolder extend; it
 * only passes the row view up.
 */
package pl.obsalix.smaker.cookbooks.root;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("WeakerAccess")
public abstract class CookBookViewHolder extends RecyclerView.ViewHolder {

    public CookBookViewHolder(View itemView) {
        super(itemView);
    }
}

/*
 * Common base for the shopping edit row holders; it passes the row view up unchanged.
 */
package pl.obsalix.smaker.shopping.edit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public abstract class ShoppingViewHolder extends ViewHolder {
    public ShoppingViewHolder(View view) {
        super(view);
    }
}

/*
 * Common base for the shopping edit row holders; it passes the row view up unchanged.
 */
package pl.obsalix.smaker.shopping.edit;

import android.view.View;

import androidx.recyclerview.widget.v1_2;

public abstract class ShoppingViewHolder extends v1_2 {
    public ShoppingViewHolder(View view) {
        super(view);
    }
}

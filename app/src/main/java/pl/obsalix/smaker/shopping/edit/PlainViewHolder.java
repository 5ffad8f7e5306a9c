/*
 * Row holder for a plain view, with no binding or listeners attached.
 */
package pl.obsalix.smaker.shopping.edit;

import android.view.View;

public final class PlainViewHolder extends ShoppingViewHolder {
    public PlainViewHolder(View view) {
        super(view);
    }
}

/*
 * Final concrete view holder that only forwards its view to CategoryViewHolderBase.
 */
package pl.obsalix.smaker.home.category;

import android.view.View;

final public class CategoryViewHolder extends CategoryViewHolderBase {
    public CategoryViewHolder(View view) {
        super(view);
    }
}

/*
 * Abstract RecyclerView.ViewHolder base that adds nothing beyond passing the item view to its
 * superclass.
 */
package pl.obsalix.smaker.home.category;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CategoryViewHolderBase extends RecyclerView.ViewHolder {
    public CategoryViewHolderBase(View view) {
        super(view);
    }
}

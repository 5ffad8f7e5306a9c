/*
 * Common base for the four step holders, adding only an optional item id.
 */
package pl.obsalix.smaker.recipe.add.host;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView ViewHolder
 */
public abstract class RecipeStepViewHolder extends RecyclerView.ViewHolder {
    /**
     * A boxed Long, so null can mean that no id is assigned yet.
     */
    public Long pageId = null;

    public RecipeStepViewHolder(View view) {
        super(view);
    }
}

package pl.obsalix.smaker.search.filters.multichoice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Common holder type for the three multi-choice row kinds; it adds nothing beyond the view.
 */
public abstract class MultiChoiceViewHolder extends RecyclerView.ViewHolder {
    public MultiChoiceViewHolder(View view) {
        super(view);
    }
}

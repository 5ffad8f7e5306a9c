/*
 * Abstract RecyclerView view holder that only hands its item view to RecyclerView.ViewHolder.
 */
package pl.obsalix.smaker.articles;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ArticleViewHolder extends RecyclerView.ViewHolder {
    public ArticleViewHolder(View itemView) {
        super(itemView);
    }
}

/*
 * Shared base of the header and ad holders; it passes the view to RecyclerView.ViewHolder.
 */
package pl.obsalix.smaker.cookbooks.content;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CookBookContentViewHolder extends RecyclerView.ViewHolder {
	public CookBookContentViewHolder(final View view) {
		super(view);
	}
}

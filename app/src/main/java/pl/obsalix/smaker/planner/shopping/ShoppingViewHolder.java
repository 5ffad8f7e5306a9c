/*
 * Common abstract base for the shopping row holders; it hands the row view to the superclass.
 */
package pl.obsalix.smaker.planner.shopping;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public abstract class ShoppingViewHolder extends ViewHolder {

  public ShoppingViewHolder(final View itemView) {
    super(itemView);
  }

}

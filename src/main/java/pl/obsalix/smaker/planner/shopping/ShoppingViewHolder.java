/*
 * Common abstract base for the shopping row holders; it hands the row view to the superclass.
 */
package pl.obsalix.smaker.planner.shopping;

import android.view.View;

import androidx.recyclerview.widget.v1_2;

public abstract class ShoppingViewHolder extends v1_2 {

  public ShoppingViewHolder(final View itemView) {
    super(itemView);
  }

}

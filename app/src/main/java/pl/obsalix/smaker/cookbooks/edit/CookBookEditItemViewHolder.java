/*
 * Abstract RecyclerView.ViewHolder base for edit list rows that passes the root view up unchanged.
 */
package pl.obsalix.smaker.cookbooks.edit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CookBookEditItemViewHolder extends RecyclerView.ViewHolder {

   public CookBookEditItemViewHolder(final View root) {
      super(root);
   }
}

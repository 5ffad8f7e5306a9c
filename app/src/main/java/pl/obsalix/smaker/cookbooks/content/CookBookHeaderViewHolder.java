/*
 * Header view holder for the cookbook content list that keeps its adapter and binding; the binding
 * root is cast to CookBookContentHeader, so any other type throws.
 */
package pl.obsalix.smaker.cookbooks.content;

import app.binding.ItemViewHolderBinding;

public final class CookBookHeaderViewHolder extends CookBookContentViewHolder {

   public final CookBookContentAdapter owner;
   public final ItemViewHolderBinding item;

   public CookBookHeaderViewHolder(final CookBookContentAdapter owner, final ItemViewHolderBinding item) {
      super((CookBookContentHeader) item.rootView);
      this.owner = owner;
      this.item = item;
   }
}

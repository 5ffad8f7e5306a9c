/*
 * Forwards a click to the edit fragment's view model as one event chosen by the mode fixed at
 * construction.
 */
package pl.obsalix.smaker.cookbooks.edit;

import android.view.View;

import properties.FragmentProperty;

public final class EditClickListener implements View.OnClickListener {

   public final int mode;

   public final CookBookEditFragment fragment;

   public EditClickListener(CookBookEditFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   @Override
   public void onClick(View it) {
      FragmentProperty[] properties = CookBookEditFragment.delegatedProperties;

      // Mode 0 sends SaveEvent; any other value, for example 1 or -1, sends CancelEvent.
      this.fragment.getViewModel().onAction(this.mode != 0 ? CancelEvent.INSTANCE : SaveEvent.INSTANCE);
   }
}

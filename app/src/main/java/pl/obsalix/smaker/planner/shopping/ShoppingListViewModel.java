/*
 * Keeps the ids of checked shopping items in the view state and turns each event into exactly one
 * new state via setState. A load event passes the current selection to CreateShoppingListEffect.
 */
package pl.obsalix.smaker.planner.shopping;

import pl.obsalix.smaker.cookbooks.edit.CookBookEditEvent;

import kotlin.NoWhenBranchMatchedException;

import viewmodel.BaseViewModel;

public final class ShoppingListViewModel extends BaseViewModel<ViewState, ShoppingListState> {

  public final void handleEvent(final CookBookEditEvent event) {
    logEvent(event);
    final ShoppingListState state;
    // Example: checking item 7 on an empty selection makes the last ChangeCheckedEffect argument
    // true, and unchecking 7 again gives false.
    if (event instanceof ItemCheckEffect) {
      final boolean checked = ((ItemCheckEffect) event).getChecked();
      final long itemId = ((ItemCheckEffect) event).getItemId();
      if (checked) {
        getState().getSelectedItemsId().add(Long.valueOf(itemId));
      } else {
        getState().getSelectedItemsId().remove(Long.valueOf(itemId));
      }
      state = new ChangeCheckedEffect(((ItemCheckEffect) event).getButtonView(), checked, !getState().getSelectedItemsId().isEmpty());
    } else if (event instanceof LoadShoppingEvent) {
      state = new CreateShoppingListEffect(getState().getSelectedItemsId());
    } else {
      // Any other event type throws here, before sendEffect, so nothing is sent.
      throw new NoWhenBranchMatchedException();
    }
    sendEffect(state);
  }
}

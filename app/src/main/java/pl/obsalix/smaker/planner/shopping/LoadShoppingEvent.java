/*
 * Event shared as one instance that makes ShoppingListViewModel emit a CreateShoppingListEffect
 * from the current selection.
 */
package pl.obsalix.smaker.planner.shopping;

import pl.obsalix.smaker.cookbooks.edit.CookBookEditEvent;

public final class LoadShoppingEvent extends CookBookEditEvent {

  public static final LoadShoppingEvent INSTANCE = new LoadShoppingEvent();

}

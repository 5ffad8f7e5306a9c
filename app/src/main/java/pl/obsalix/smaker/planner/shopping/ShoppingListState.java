/*
 * Empty abstract base for the effects ShoppingListViewModel hands to setState, such as
 * ChangeCheckedEffect.
 */
package pl.obsalix.smaker.planner.shopping;

public abstract class ShoppingListState {

}

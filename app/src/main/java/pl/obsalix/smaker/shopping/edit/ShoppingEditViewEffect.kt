/*
 * Common base of the one-off effects the shopping list edit view model sends to its fragment.
 */
package pl.obsalix.smaker.shopping.edit

abstract class ShoppingEditViewEffect

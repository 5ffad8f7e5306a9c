/*
 * Effect sent after new items were added: the fragment clears the input and scrolls to the top.
 */
package pl.obsalix.smaker.shopping.edit

object ClearInputEffect : ShoppingEditViewEffect()

/*
 * Effect sent when a backend change starts: the fragment shows the saving indicator.
 */
package pl.obsalix.smaker.shopping.edit

object CloseEffect : ShoppingEditViewEffect()

/*
 * Kinds of entry in the home shopping-paper slider: a paper, or the closing "show more" page.
 */
package shopping

enum class ShoppingListItemType { Content, LastItem }

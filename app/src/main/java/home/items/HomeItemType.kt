/*
 * Kinds of entry in the home latest-recipes card stack: a recipe card, or the closing "show more"
 * card. The ordinal is the stack adapter's view type.
 */
package home.items

enum class HomeItemType { RecipeTile, LastItem }

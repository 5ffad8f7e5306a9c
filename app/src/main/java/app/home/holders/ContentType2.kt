/*
 * Kinds of section in the home "today" list; the ordinal is the list's view type.
 */
package app.home.holders

enum class ContentType2 {
    Latest, SuggestedTags, Occasional, Articles, ShoppingPapers, Ad1, Ad2, Ad3, Ad4
}

/*
 * A dialog operation that carries the identifier of content for the shopping list.
 */
package pl.obsalix.smaker

import pl.obsalix.backend.pojo.preview.ContentIdentifier

data class SavingContentPreviewInShoppingList(val contentIdentifier: ContentIdentifier): DialogOperation()

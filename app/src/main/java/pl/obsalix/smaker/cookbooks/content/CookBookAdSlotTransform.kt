/*
 * Builds list items for cookbook content, sharing a position counter with other code through the
 * mutable index. The content type at that position decides the item: a header first, then ad
 * slots. Callers must pass items in order, because every call moves the shared index on.
 */
package pl.obsalix.smaker.cookbooks.content

import pl.obsalix.smaker.ad.AdPlaces
import kotlin.jvm.internal.Ref

class CookBookAdSlotTransform(
    private val adapterConfig: ContentTypeResolver,
    private val index: Ref.IntRef
) {
    suspend operator fun invoke(
        prevItem: Item?,
        nextItem: Item?
    ): Item? {
        // The type is read before any increment, so it describes the position the call started at.
        val itemType = ContentTypeResolver.typeOf(index.element)
        // Only an Ad position gets an ad place, so a header gets a non-null ad place only when the
        // first position is also an Ad.
        val adDesign = when (itemType) {
            ContentItemType.Ad -> {
                AdPlaces.RECTANGLE_RECIPE_BOOK
            }
            else -> null
        }

        // Every inserted item advances the index once more on top of the regular step.
        return when {
            // This case is checked first, so the first call always yields a header even at an Ad
            // position. Starting at index 0, it ends at 2.
            prevItem == null -> {
                index.element += 1
                Item(
                    type = ContentItemType.Header,
                    data = adDesign
                )
            }
            itemType == ContentItemType.Ad -> {
                index.element += 1
                Item(ContentItemType.Ad, adDesign)
            }
            else -> null
        }.also { index.element += 1 }
    }
}

/*
 * Turns each PagingData of RecipePreview into adapter rows before forwarding them to the
 * downstream collector. Recipes become tiles, and CategoryConfig chooses whether a Header, Filters
 * or Ad row goes into each gap between them. A header row is then prepended at position 0.
 */
package pl.obsalix.smaker.home

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertHeaderItem
import androidx.paging.insertSeparators
import androidx.paging.map
import kotlinx.coroutines.flow.FlowCollector
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview
import pl.obsalix.smaker.home.category.CategoryConfig
import pl.obsalix.smaker.home.category.CategoryItemType
import pl.obsalix.smaker.home.category.ListItem

internal class CategoryPagingFlow(
    private val downstream: FlowCollector<PagingData<ListItem>>,
    private val adapterConfig: CategoryConfig,
) : FlowCollector<PagingData<RecipePreview>> {

    override suspend fun emit(value: PagingData<RecipePreview>) {
        val recipeItems = value.map { recipe ->
            ListItem(
                type = CategoryItemType.RecipeTileView,
                data = recipe
            )
        }
        // Adapter position counter; the header takes the first position
        var index = 0
        // Position 0 always belongs to the header, so its content is fetched before the counter
        // moves past it.
        val headerContent = adapterConfig.resolveContent(null, index)
        index++
        val withSeparators = recipeItems.insertSeparators(TerminalSeparatorType.FULLY_COMPLETE) { _, _ ->
            val itemType = CategoryConfig.typeForPosition(index)
            val content = adapterConfig.resolveContent(null, index)
            // Example: typeForPosition(1) returns Ad, so the Ad row takes position 1, the first
            // recipe takes 2, and the counter reaches 3. Any other type adds nothing, so the
            // counter moves by only 1.
            val separator = when (itemType) {
                CategoryItemType.Header -> ListItem(
                    type = CategoryItemType.Header,
                    data = content
                )
                CategoryItemType.Filters -> ListItem(
                    type = CategoryItemType.Filters,
                    data = content
                )
                CategoryItemType.Ad -> {
                    ListItem(
                        type = CategoryItemType.Ad,
                        data = content
                    )
                }
                else -> null
            }
            // An inserted separator occupies a position of its own
            if (separator != null) {
                index++
            }
            // Counts the recipe after this gap. The counter is a local that restarts for each
            // emit, and it matches adapter positions only while gaps are visited once each, in
            // list order.
            index++
            separator
        }
        // The header row is always typed Header, whatever typeForPosition(0) would return.
        val headerItem = ListItem(
            type = CategoryItemType.Header,
            data = headerContent
        )
        // The header is prepended ahead of any separator, which is why the counter began at 1.
        downstream.emit(
            withSeparators.insertHeaderItem(
                terminalSeparatorType = TerminalSeparatorType.FULLY_COMPLETE,
                item = headerItem
            )
        )
    }
}

/*
 * Routes one UI callback to a view model event. The constructor's kind number picks the event, and
 * the parameter is cast to the type that event needs. Kinds 0 and 3 both produce ItemSaveClick, and 1
 * and 4 both produce AuthorClick. Any kind outside 0 to 6 becomes ShowMoreClick. A parameter of
 * the wrong type throws ClassCastException when invoked.
 */
package pl.obsalix.smaker.home

import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview
import pl.obsalix.backend.pojo.user.User
import pl.obsalix.smaker.search.filters.list.FiltersBundle

class HomeRootClickListener(val fragment: HomeRootFragment,
                            val kind: Int
) : (Any) -> Unit {
    override fun invoke(param: Any) = when (kind) {
        0 -> fragment.viewModel.handleEvent(ItemSaveClick((param as ContentPreview)))
        1 -> fragment.viewModel.handleEvent(AuthorClick((param as User)))
        2 -> fragment.viewModel.handleEvent(PaperClick((param as String)))
        3 -> fragment.viewModel.handleEvent(ItemSaveClick((param as RecipePreview)))
        4 -> fragment.viewModel.handleEvent(AuthorClick((param as User)))
        5 -> fragment.viewModel.handleEvent(OnFiltersClick((param as FiltersBundle)))
        6 -> fragment.viewModel.handleEvent(OnFiltersClear((param as String)))
        else -> fragment.viewModel.handleEvent(ShowMoreClick((param as HomeListKind)))
    }
}

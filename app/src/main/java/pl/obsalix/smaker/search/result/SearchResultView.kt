/*
 * Sets up the search results screen: an error view, a filter bar, a vertical results list and a
 * snackbar container. The constructor inflates the layout, throws if a required child is missing,
 * and keeps the children in a binding. It gives the list a vertical linear layout and a spacing
 * decoration taken from a drawable. It also hides two parts of the filter bar. No adapter is
 * attached here.
 */
package pl.obsalix.smaker.search.result

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.coroutineScope
import databinding.ViewSearchResultBinding
import pl.obsalix.smaker.R
import pl.obsalix.smaker.home.category.FiltersView
import pl.obsalix.smaker.views.ErrorView

class SearchResultView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    val binding: ViewSearchResultBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_search_result, this, false)
        addView(view)

        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val errorView: ErrorView =
            ViewBindings.findChildViewById<ErrorView>(view, R.id.errorView) ?: missingView(R.id.errorView)
        val filters: FiltersView =
            ViewBindings.findChildViewById<FiltersView>(view, R.id.filters) ?: missingView(R.id.filters)
        // Reaches into the filter view's own binding so that two of its children can be hidden
        // below.
        val labelsBinding = filters.binding
        val resultRecycler: RecyclerView =
            ViewBindings.findChildViewById<RecyclerView>(view, R.id.resultRecycler) ?: missingView(R.id.resultRecycler)
        val snackbarContainer: CoordinatorLayout =
            ViewBindings.findChildViewById<CoordinatorLayout>(view, R.id.snackbarContainer) ?: missingView(R.id.snackbarContainer)

        binding =
            ViewSearchResultBinding(view as ConstraintLayout, errorView, filters, resultRecycler, snackbarContainer)

        // Vertical and not reversed, so the first result sits at the top.
        resultRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The `!!` throws if the spacing drawable cannot be loaded. With a null theme, the
        // drawable is resolved without theme attributes.
        resultRecycler.addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(resultRecycler.resources.getDrawable(R.drawable.item_spacing_small, null)!!)
            }
        )

        // INVISIBLE keeps the space of these parts, so the filter bar's height does not change.
        labelsBinding.text.visibility = View.INVISIBLE
        labelsBinding.searchContainer.visibility = View.INVISIBLE
    }

    /**
     * Pages the entry's results into the adapter until the calling scope ends.
     */
    suspend fun observeResults(entry: ResultEntry, adapter: SearchResultAdapter) = coroutineScope {
        SearchResultCollector(this@SearchResultView, entry, adapter).collect(this)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

/*
 * A list view for one category page: it inflates a layout with an error view, a recycler and a
 * snackbar container, and wires the recycler to a paging adapter. Its public fields let the
 * pager's code attach the category parameters, a job and a callback to each page.
 */
package pl.obsalix.smaker.articles

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.paging.CombinedLoadStates
import databinding.ViewArticlesListBinding
import kotlinx.coroutines.Job
import pl.obsalix.smaker.R
import pl.obsalix.smaker.views.ErrorView
import pl.obsalix.smaker.views.snackbar.SnackbarContainerView
import androidx.viewbinding.ViewBindings

class ArticlesListView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs)
{
    /**
     * Same strict lookup pattern as the other bindings: missingId tracks the child being checked,
     * and the first absent one throws with its resource name.
     */
    @JvmField
    val binding: ViewArticlesListBinding = LayoutInflater.from(context)
        .inflate(R.layout.view_articles_list, this, false)
        .also { addView(it) }
        .let { view ->
            var missingId = R.id.errorView
            val errorView = ViewBindings.findChildViewById<ErrorView>(view, R.id.errorView)
            if (errorView != null) {
                missingId = R.id.recyclerView
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                if (recyclerView != null) {
                    missingId = R.id.snackbarContainer
                    val snackbarContainer =
                        ViewBindings.findChildViewById<SnackbarContainerView>(view, R.id.snackbarContainer)
                    if (snackbarContainer != null) {
                        return@let ViewArticlesListBinding(
                            view as ConstraintLayout,
                            errorView,
                            recyclerView,
                            snackbarContainer,
                            3,
                        )
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

    /**
     * One adapter per list view, created with the view and installed on the recycler in init.
     */
    @JvmField
    val adapter = ContentPagingAdapter(ArticleDiffCallback, 0)

    /**
     * Stays null until a category page is bound to this view.
     */
    @JvmField
    var categoryData: ArticlesListParams? = null

    /**
     * Stays null until assigned from outside, because this class never starts it.
     */
    @JvmField
    var job: Job? = null

    @JvmField
    var listHelper: ((CombinedLoadStates) -> Unit)? = null

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }

    /**
     * Runs after binding is initialized, because property initializers above execute first in
     * declaration order.
     */
    init {
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)

        // The spacing drawable is assigned before the decoration is added, so the first layout
        // already uses it.
        val itemDecoration = androidx.recyclerview.widget.DividerItemDecoration(context, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL)
        val itemDecorationDrawable = recyclerView.resources
            .getDrawable(R.drawable.item_spacing_small, null)
        itemDecoration.setDrawable(itemDecorationDrawable!!)
        recyclerView.addItemDecoration(itemDecoration)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.isNestedScrollingEnabled = true
        // The adapter is set last, after the layout manager and decoration, so the first layout
        // pass has both.
        recyclerView.adapter = adapter
    }
}

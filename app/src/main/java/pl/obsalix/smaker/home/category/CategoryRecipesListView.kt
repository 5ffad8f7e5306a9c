/*
 * Hosts the RecyclerView of a category's recipe list with its ContentPagingAdapter, built once in
 * init. The collectPagingFlow and loadPagingData extensions deliver paging data by calling
 * submitData on this adapter. job and pendingState start null and are held here for callers.
 */
package pl.obsalix.smaker.home.category

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job as x1_2
import pl.obsalix.smaker.R
import pl.obsalix.smaker.articles.ContentPagingAdapter
import pl.obsalix.smaker.bottomsheet.content.ContentActionHandler
import app.binding.ExecutorsBinding

class CategoryRecipesListView : FrameLayout {

    var job: x1_2? = null

    val adapter: ContentPagingAdapter

    val binding: ExecutorsBinding

    var pendingState: CategoryState? = null

    var bottomSheet: ContentActionHandler? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        // Same inflate-then-addView order as the header: inflate returns the layout root, which
        // bind needs.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_category_recipes_list, this, false)

        addView(view)

        binding = ExecutorsBinding.bindCategoryRecipesList(view)

        adapter = ContentPagingAdapter(ItemDiffCallback, 1)

        (binding.progress as RecyclerView).run {

            val it = androidx.recyclerview.widget.DividerItemDecoration(this@CategoryRecipesListView.context, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL)
            // getDrawable may return null, and the !! makes a missing spacing drawable throw
            // during construction instead of passing null on.
            it.setDrawable(ResourcesCompat.getDrawable(
                this@CategoryRecipesListView.resources,
                R.drawable.item_spacing_small,
                null
            )!!)
            addItemDecoration(it)

            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = true

            // The qualified this picks the view's adapter field, because a bare adapter here would
            // name the RecyclerView's own property.
            adapter = this@CategoryRecipesListView.adapter
        }
    }

    companion object {
        internal const val DEFAULT_INDEX = 0
    }
}

/*
 * Shows the filter button with a badge counting active filters, plus a clear button. setData
 * recomputes the count and rebinds both click listeners only when it gets a bundle different from
 * the stored one, then stores it. The listeners read filtersBundle back from this view at click
 * time, so they act on the latest bundle.
 */
package pl.obsalix.smaker.home.category

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import pl.obsalix.smaker.R
import pl.obsalix.smaker.databinding.ViewFiltersBinding
import pl.obsalix.smaker.home.FiltersListeners
import pl.obsalix.smaker.search.filters.list.FiltersBundle

class FiltersView : FrameLayout {

    var filtersBundle: FiltersBundle? = null

    val binding: ViewFiltersBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_filters, this, false)
        addView(view)
        binding = ViewFiltersBinding.bind(view)
    }

    private fun setListeners(listeners: FiltersListeners) {
        binding.run {
            filtersLayout.setOnClickListener(FiltersClickListener(this@FiltersView, listeners, FiltersClickListener.FILTERS))
            clearBtn.setOnClickListener(FiltersClickListener(this@FiltersView, listeners, FiltersClickListener.REMOVE))
        }
    }

    fun setData(filtersBundle: FiltersBundle, listeners: FiltersListeners) {
        // Uses equals, so an equal bundle passed again skips all work, including replacing the
        // listeners.
        if (this.filtersBundle != filtersBundle) {
            setListeners(listeners)
            val selectedFiltersData = filtersBundle.selectedFiltersData
            // the category itself is not counted as a selected filter
            val selected = selectedFiltersData.selectedFiltersUids.filter { it != selectedFiltersData.categoryId }
            // Not restricting results to photo content adds one to the count. Example: uids [c, 5,
            // 9] with categoryId c and isOnlyForPhoto false give 2 + 1 = 3. With isOnlyForPhoto
            // true and no other uids the count is 0, which hides the badge and the clear button.
            val count = selected.size + if (!selectedFiltersData.isOnlyForPhoto) 1 else 0
            binding.run {
                counter.text = count.toString()
                // INVISIBLE rather than GONE keeps the layout space of the badge and the button.
                counterCardView.visibility = if (count == 0) View.INVISIBLE else View.VISIBLE
                clearBtn.visibility = if (count != 0) View.VISIBLE else View.INVISIBLE
            }
            // Stored after the views are updated, and FiltersClickListener reads this field when
            // clicked.
            this.filtersBundle = filtersBundle
        }
    }
}

/*
 * Shows a tab header with an item count and switches between a shimmer placeholder and the count
 * text. Construction inflates the layout, binds three required children and creates a
 * ValueObserver over this view. As an Observer<Number>, the view receives counts through
 * onChanged, which always ends the loading state. updateCount is the one place that decides the
 * visibility of the count, the title view and the loader.
 */
package pl.obsalix.smaker.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.LifecycleOwner as d0_2
import androidx.lifecycle.LiveData as m0_2
import androidx.lifecycle.MutableLiveData as p0
import app.binding.CalendarDayBinding
import com.facebook.shimmer.ShimmerFrameLayout
import androidx.viewbinding.ViewBindings
import app.recipe.ocr.ValueObserver
import pl.obsalix.smaker.R

class ProfileContentListHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(context, attrs), Observer<Number> {

    companion object {
        const val DEFAULT_VALUE = 0

    }

    var lifecycleOwner: d0_2? = null
    var liveData: m0_2<*>? = null
    var lifecycleObserver: p0<Number>? = null
    val binding: CalendarDayBinding

    val clickListener: ValueObserver

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_profile_content_header, this, false)
        addView(view)
        binding = run {
            var missingId = R.id.itemsCount
            val itemsCount = ViewBindings.findChildViewById(view, R.id.itemsCount) as TextView?
            if (itemsCount != null) {
                missingId = R.id.labelLoader
                val labelLoader = ViewBindings.findChildViewById(view, R.id.labelLoader) as ShimmerFrameLayout?
                if (labelLoader != null) {
                    missingId = R.id.tabName
                    val tabName = ViewBindings.findChildViewById(view, R.id.tabName) as TextView?
                    if (tabName != null) {
                        return@run CalendarDayBinding(view as ConstraintLayout, tabName, labelLoader, itemsCount, 10)
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // This is created after binding is assigned, so the ValueObserver receives a view whose
        // binding already exists.
        clickListener = ValueObserver(this, 2)
    }

    /**
     * When loading is true, the count and title views become INVISIBLE and keep their space, so
     * the header does not shift, while the loader is shown with its shimmer running. When loading
     * is false, both views are shown, the loader is removed from layout and loader.a() runs. The
     * text is written in either case, so a count of 12 gives "(12)" and is ready when loading
     * ends.
     */
    fun updateCount(count: Int, loading: Boolean) {
        val countView: View = binding.labelView as TextView
        val loader = binding.endView as ShimmerFrameLayout
        countView.visibility = if (loading) View.INVISIBLE else View.VISIBLE
        (binding.startView as TextView).visibility = if (!loading) View.VISIBLE else View.INVISIBLE
        (binding.labelView as TextView).text = "(${count})"
        if (loading) {
            loader.visibility = View.VISIBLE
            loader.showShimmer(true)
            // Returning here skips the hiding of the loader below.
            return
        }
        loader.visibility = View.GONE
        loader.hideShimmer()
    }

    /**
     * toInt drops any fraction, so 3.9 becomes 3. loading is always false here, so each emitted
     * value replaces the shimmer with the count.
     */
    override fun onChanged(value: Number) {
        updateCount(value.toInt(), false)
    }
}

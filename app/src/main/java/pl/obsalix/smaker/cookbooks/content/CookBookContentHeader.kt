/*
 * A header view that shows a cookbook's name, item count and search field. bind swaps the LiveData
 * sources it watches, removing the observers attached for an earlier cookbook first, so only the
 * latest sources update the name and the counter. Local cookbooks show a fixed title and no search
 * field.
 */
package pl.obsalix.smaker.cookbooks.content

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData as p0
import app.binding.CookBookContentHeaderBinding
import pl.obsalix.backend.pojo.cookbook.Cookbook
import pl.obsalix.smaker.R

class CookBookContentHeader(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    companion object {
        const val NO_VALUE = 0
    }

    /**
     * The layout is inflated without attaching, then added as the only child before binding.
     */
    val binding: CookBookContentHeaderBinding = LayoutInflater.from(context)
        .inflate(R.layout.view_cookbook_content_header, this, false).let { root ->
            addView(root)
            CookBookContentHeaderBinding.bind(root)
        }

    lateinit var lifecycleOwner: LifecycleOwner

    /**
     * Kept so the next bind can detach the observers from the previous sources.
     */
    private var totalSource: LiveData<Int>? = null
    private var counterSource: LiveData<String>? = null

    private val totalObserver = Observer<Int> {
        setCount(it)
    }

    private val counterObserver = Observer<String> { title ->
        binding.cookBookName.text = title
    }

    /**
     * A null count leaves the current counter text unchanged.
     */
    private fun setCount(count: Int?) {
        count?.let { value ->
            binding.itemsCounter.text = context.resources.getString(
                R.string.cookbook_content_header_items_counter,
                value
            )
        }
    }

    fun bind(
        lifecycleOwner: LifecycleOwner,
        cookbook: Cookbook,
        total: p0<Int>,
        counter: MutableLiveData<String>?
    ) {
        binding.apply {
            cookBookName.text = if (cookbook.isLocal) {
                context.getText(R.string.cookbooks_local_title)
            } else {
                cookbook.title
            }
        }
        this.lifecycleOwner = lifecycleOwner
        totalSource?.removeObserver(totalObserver)
        totalSource = total

        setCount(null)

        total.observe(lifecycleOwner, totalObserver)

        counterSource?.removeObserver(counterObserver)
        counterSource = counter

        // With a null counter the previous source is only detached, and the title set above stays.
        counter?.observe(lifecycleOwner, counterObserver)
    }

}

/*
 * Displays a people-count text inflated from a layout whose root is a single TextView. The
 * binding's title and subtitle fields both point at that one view. As a result, setCount changes
 * its text and setOnClickListener makes that same view clickable.
 */
package pl.obsalix.smaker.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.TextPairBinding
import app.functions2.NullaryFunction
import pl.obsalix.smaker.R

class ExecutorsCountPlaceholder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, DEFAULT_STYLE) {

    val binding: TextPairBinding

    init {
        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.view_executors_count_placeholder, this, false)
        addView(rootView)
        if (rootView == null) {
            throw NullPointerException("rootView")
        }
        val textView = rootView as TextView
        binding = TextPairBinding(textView, textView)
    }

    /**
     * Overloads View.setOnClickListener with a NullaryFunction. The listener goes on the bound
     * TextView, not on this layout.
     */
    fun setOnClickListener(action: NullaryFunction<Any?>) {
        binding.titleView.setOnClickListener { action.invoke() }
    }

    /**
     * The count is formatted into the executors_users_count_placeholder string resource.
     */
    fun setCount(peopleCount: Int) {
        binding.subtitleView.text = resources.getString(
            R.string.executors_users_count_placeholder, peopleCount
        )
    }

    private companion object {
        const val DEFAULT_STYLE = 0
    }
}

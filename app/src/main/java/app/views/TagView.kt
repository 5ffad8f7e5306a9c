/*
 * Displays one text tag whose single TextView is both the binding root and its content view;
 * clicks run a callback through PlannerClickHandler.
 */
package app.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.binding.ShoppingTileBinding
import app.functions2.NullaryFunction
import pl.obsalix.smaker.R
import pl.obsalix.smaker.planner.root.PlannerClickHandler

class TagView(context: Context) : FrameLayout(context) {

    val binding: ShoppingTileBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_tag, this, false);
        addView(view);
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The layout's root must itself be a TextView, or this cast throws ClassCastException.
        val textView = view as TextView
        binding = ShoppingTileBinding(textView, textView, 27);
        // Clips the text to the view's outline, such as a rounded background.
        view.setClipToOutline(true);
    }

    fun setData(text: String) = with (binding) {
        (secondaryRoot as TextView).text = text
    }

    /**
     * Overloads View.setOnClickListener with a NullaryFunction parameter rather than overriding
     * it.
     */
    fun setOnClickListener(action: NullaryFunction<Any?>) = with (binding) {
        secondaryRoot.setOnClickListener(PlannerClickHandler(21, action))
    }

}

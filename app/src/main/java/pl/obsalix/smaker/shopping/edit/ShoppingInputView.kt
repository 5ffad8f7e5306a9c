/*
 * Inflates the shopping input layout as a child of this ConstraintLayout and checks that it
 * contains the EditTextWithButton. If it does not, construction throws a NullPointerException
 * naming the missing resource. No binding is kept, so callers reach the inner views only through
 * the view hierarchy.
 */
package pl.obsalix.smaker.shopping.edit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import pl.obsalix.smaker.R
import pl.obsalix.smaker.views.EditTextWithButton

class ShoppingInputView(
    context: Context,
    attrs: AttributeSet?
) :
    ConstraintLayout(
        context, attrs, 0
    ) {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_shopping_input, this, false)
        addView(view)
        if (ViewBindings.findChildViewById<EditTextWithButton>(view, R.id.editTextWithButton) == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.editTextWithButton)
            )
        }
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout, and its
        // result is not used.
        view as ConstraintLayout
    }
}

/*
 * Spinner adapter over LabeledItems: each row (the given layout, a TextView) shows the item's label,
 * and getItem hands the selected LabeledItem with its id back to the selection handler.
 */
package spinner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import pl.obsalix.smaker.LabeledItem

class LabeledItemSpinnerAdapter(
    layoutRes: Int,
    context: Context,
    items: List<LabeledItem>
) : ArrayAdapter<LabeledItem>(context, layoutRes, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        super.getView(position, convertView, parent).also { (it as TextView).text = getItem(position)?.label }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        super.getDropDownView(position, convertView, parent).also { (it as TextView).text = getItem(position)?.label }
}

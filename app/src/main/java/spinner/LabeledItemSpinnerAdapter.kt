/*
 * Spinner adapter over LabeledItems: each row (the given layout, a TextView) shows the item's label,
 * and getItem hands the selected LabeledItem with its id back to the selection handler. The last item
 * (the "select" placeholder) stands first, at position 0, so position k is option k-1: the form's
 * spinner states count positions that way and take 0 for nothing selected.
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
) : ArrayAdapter<LabeledItem>(context, layoutRes, items.takeLast(1) + items.dropLast(1)) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        super.getView(position, convertView, parent).also { (it as TextView).text = getItem(position)?.label }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        super.getDropDownView(position, convertView, parent).also { (it as TextView).text = getItem(position)?.label }
}

/*
 * Spinner adapter over a list of labels, shown in the platform's spinner item layouts. textView
 * is the view that shows the selected label. The third argument (the day being today) turns off
 * the second row, the reminder day before cooking (R.array.reminder_day_spinner), which then lies
 * in the past.
 */
package spinner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class ListSpinnerAdapter(
    context: Context,
    items: List<String>,
    val isToday: Boolean = false
) : ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, items) {

    lateinit var textView: TextView

    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        super.getView(position, convertView, parent).also { textView = it as TextView }

    override fun areAllItemsEnabled() = !isToday

    override fun isEnabled(position: Int) = !isToday || position != 1

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        super.getDropDownView(position, convertView, parent).also { it.isEnabled = isEnabled(position) }
}

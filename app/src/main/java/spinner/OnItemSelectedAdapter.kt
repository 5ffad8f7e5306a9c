/*
 * Spinner selection listener over a callback: kind 0 passes the selected position, kind 1 the
 * selected item. Clearing the selection calls nothing.
 */
package spinner

import android.view.View
import android.widget.AdapterView

class OnItemSelectedAdapter(
    private val callback: Function1<*, *>,
    private val kind: Int
) : AdapterView.OnItemSelectedListener {

    constructor(callback: (Int) -> Unit) : this(callback, 0)

    @Suppress("UNCHECKED_CAST")
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val function = callback as (Any?) -> Any?
        if (kind == 1) function(parent.getItemAtPosition(position)) else function(position)
    }

    override fun onNothingSelected(parent: AdapterView<*>) = Unit
}

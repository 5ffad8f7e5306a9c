/*
 * A check change raised by the fragment's list callback and sent to the view model, carrying the
 * button, its new checked state and the item id.
 */
package pl.obsalix.smaker.planner.shopping

import android.widget.CompoundButton
import pl.obsalix.smaker.cookbooks.edit.CookBookEditEvent

data class ItemCheckEffect(
    val buttonView: CompoundButton,
    val checked: Boolean,
    val itemId: Long,
) : CookBookEditEvent() {
    override fun toString(): String =
        "OnItemCheck(buttonView=$buttonView, checked=$checked, itemId=$itemId)"
}

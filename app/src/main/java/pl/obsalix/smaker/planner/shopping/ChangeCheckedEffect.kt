/*
 * Tells the fragment to tint one toggled checkbox and whether the next button stays enabled
 * because any item remains checked.
 */
package pl.obsalix.smaker.planner.shopping

import android.widget.CompoundButton

data class ChangeCheckedEffect(
    val buttonView: CompoundButton,
    val checked: Boolean,
    val isAnyChecked: Boolean
) : ShoppingListState() {
    override fun toString(): String =
        "ChangeChecked(buttonView=$buttonView, checked=$checked, isAnyChecked=$isAnyChecked)"
}

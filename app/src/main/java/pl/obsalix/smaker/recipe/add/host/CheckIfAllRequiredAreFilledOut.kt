/*
 * Form event asking the host to check the required fields for one FragmentStep. Events for the
 * same step are equal and share a hash code.
 */
package pl.obsalix.smaker.recipe.add.host

import pl.obsalix.smaker.recipe.add.host.HostFormEvent

class CheckIfAllRequiredAreFilledOut(
    val itemType: FragmentStep
) : HostFormEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckIfAllRequiredAreFilledOut) return false

        if (itemType != other.itemType) return false

        return true
    }

    override fun hashCode(): Int {
        return itemType.hashCode()
    }

    override fun toString(): String {
        return "CheckIfAllRequiredAreFilledOut(itemType=$itemType)"
    }
}

/*
 * Result event carrying a new AdditionalInformation value to the host. It is compared by value, so
 * equal payloads give equal events and hash codes, and toString shows the payload.
 */
package pl.obsalix.smaker.recipe.add.host

import pl.obsalix.smaker.recipe.add.host.HostResultEvent

class AdditionalInformationChanged(
    val additionalInformation: AddRecipeHost.AdditionalInformation
) : HostResultEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdditionalInformationChanged) return false

        if (additionalInformation != other.additionalInformation) return false

        return true
    }

    override fun hashCode(): Int {
        return additionalInformation.hashCode()
    }

    override fun toString(): String {
        return "AdditionalInformationChanged(additionalInformation=$additionalInformation)"
    }
}

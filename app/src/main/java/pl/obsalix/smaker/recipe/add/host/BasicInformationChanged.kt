/*
 * Result event carrying an updated BasicInformation value to the host. equals and hashCode use
 * only that value, so events with equal payloads are interchangeable.
 */
package pl.obsalix.smaker.recipe.add.host

import pl.obsalix.smaker.recipe.add.host.HostResultEvent

class BasicInformationChanged(
    val basicInformation: AddRecipeHost.BasicInformation
) : HostResultEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BasicInformationChanged) return false

        if (basicInformation != other.basicInformation) return false

        return true
    }

    override fun hashCode(): Int {
        return basicInformation.hashCode()
    }

    override fun toString(): String {
        return "BasicInformationChanged(basicInformation=$basicInformation)"
    }
}

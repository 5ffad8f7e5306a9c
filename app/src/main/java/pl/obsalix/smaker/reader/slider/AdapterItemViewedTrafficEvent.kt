/*
 * Comment event describing one adapter item view to report to analytics: the recipe id, the
 * analytics event and an optional extra value. Equality and hashing cover all three fields.
 */
package pl.obsalix.smaker.reader.slider

import analytics.AnalyticsEvent

class AdapterItemViewedTrafficEvent(
        val recipeId: Long,
        val trafficEvent: AnalyticsEvent,
        val additionalValue: String?
) : CommentEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other === null || other !is AdapterItemViewedTrafficEvent) return false
        if (recipeId != other.recipeId) return false
        if (trafficEvent != other.trafficEvent) return false
        // additionalValue is compared with null-aware equality, so two null values match.
        if (additionalValue != other.additionalValue) return false
        return true
    }

    override fun hashCode(): Int {
        var result = recipeId.hashCode()
        result = 31 * result + trafficEvent.hashCode()
        // A null additionalValue adds 0 to the hash, which keeps it consistent with equals
        // treating two nulls as equal.
        result = 31 * result + (additionalValue?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SendAdapterItemViewedTrafficEvent(recipeId=$recipeId, trafficEvent=$trafficEvent, additionalValue=$additionalValue)"
    }
}

/*
 * Result event pairing a recipe id with an analytics event and an optional extra value.
 */
package pl.obsalix.smaker.reader.slider

import analytics.AnalyticsEvent

data class OnUserShowedAdapterItem(
    val recipeId: Long,
    val trafficEvent: AnalyticsEvent,
    val additionalValue: String?
) : SliderState(0)

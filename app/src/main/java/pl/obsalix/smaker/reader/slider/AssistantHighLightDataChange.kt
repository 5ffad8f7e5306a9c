/*
 * SliderState carrying new AssistantHighlightData for the slider to show.
 */
package pl.obsalix.smaker.reader.slider

import assistant2.AssistantHighlightData

data class AssistantHighLightDataChange(val value: AssistantHighlightData) : SliderState()

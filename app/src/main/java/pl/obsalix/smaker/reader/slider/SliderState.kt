/*
 * Base of the reader slider's UI actions (clicks, loads, comment input ...); content views send
 * them through ContentCallback.handle and ContentsSliderViewModel.handleAction dispatches on the
 * subtype. The Int argument that subclasses pass is not kept.
 */
package pl.obsalix.smaker.reader.slider

abstract class SliderState(@Suppress("UNUSED_PARAMETER") marker: Int = 0)

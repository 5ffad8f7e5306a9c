/*
 * Holds one photo row and, at construction, wires its OcrPhotoView to two callbacks taken from the
 * adapter.
 */
package pl.obsalix.smaker.ocr.ocrfiles

import app.binding.ItemViewHolderBinding
import pl.obsalix.smaker.ocr.OcrImage
import pl.obsalix.smaker.ocr.OcrPhotoView

class OcrPhotoViewHolder(
        val adapter: OcrListAdapter,
        val binding: ItemViewHolderBinding,
) : OcrBaseViewHolder(binding.rootView as OcrPhotoView) {

    // Image currently shown by this holder
    var image: OcrImage? = null

    init {
        // Both callbacks are cast from the adapter's untyped fields, so only an adapter built with
        // the three-callback constructor works here; otherwise they are null and the cast throws.
        val onSelectionChanged = adapter.onSelectionChanged2 as OcrListCallback2
        val onActiveSelectionChanged = adapter.onActiveSelectionChanged as OcrListCallback2
        (binding.rootView as OcrPhotoView).apply {
            // The names cross over: the adapter's onSelectionChanged2 becomes the view's
            // onImageDataChanged, and onActiveSelectionChanged becomes the view's
            // onSelectionChanged.
            onImageDataChanged = onSelectionChanged
            this.onSelectionChanged = onActiveSelectionChanged
        }
    }
}

/*
 * One callback type whose kind, fixed at construction, decides which event wraps the incoming
 * value before it is sent through the fragment's view model.
 */
package pl.obsalix.smaker.ocr.ocrfiles

import pl.obsalix.smaker.ocr.OcrImage
import pl.obsalix.smaker.ocr.OcrSelection
import pl.obsalix.smaker.bottomsheet.photo.PhotoSource

class OcrListCallback2(val fragment: OcrListFragment, val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Kinds 0 to 2 send selection removal, add-photo and selection change; any other kind
        // sends OnActiveSelectionChanged with a possibly null selection, and a value of the wrong type
        // makes the cast throw.
        when (kind) {
            (0) -> fragment.presenter.handleEvent(OnSelectionRemoved2((value as OcrSelection).id))
            (1) -> fragment.presenter.handleEvent(OnAddPhotoClick(value as PhotoSource))
            (2) -> fragment.presenter.handleEvent(OnSelectionChanged2(value as OcrImage))
            else -> fragment.presenter.handleEvent(OnActiveSelectionChanged(value as OcrSelection?))
        }
    }
}

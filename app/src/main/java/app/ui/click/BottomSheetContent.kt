/*
 * A bottom sheet controller that stores the given listener and immediately shows an
 * ActionBottomSheet whose ContentCallback points back at this controller. The three constructors
 * differ only in the listener type, the integer code passed to ContentCallback, and the extra
 * argument given to ActionBottomSheet.
 */
package app.ui.click

import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.dispatch.ContentCallback
import app.recipe.ocr.ActionBottomSheet
import pl.obsalix.smaker.MainActivity
import pl.obsalix.smaker.bottomsheet.BottomSheetController
import pl.obsalix.smaker.reader.slider.SliderActionBlock
import pl.obsalix.smaker.recipe.add.host.ImageResultCallback

class BottomSheetContent : BottomSheetController {
    /**
     * Typed as Any so that each constructor can assign its own listener type.
     */
    @JvmField
    val listener: Any

    constructor(activity: MainActivity, view: CoordinatorLayout, listener: SliderActionBlock) :
        super(view, activity) {
        this.listener = listener
        showSheet(ActionBottomSheet(ContentCallback(this, 16), '\u0000'))
    }

    internal constructor(activity: MainActivity, view: CoordinatorLayout, listener: ImageResultCallback) :
        super(view, activity) {
        this.listener = listener
        showSheet(ActionBottomSheet(ContentCallback(this, 13)))
    }

    constructor(activity: MainActivity, view: CoordinatorLayout, listener: (Any?) -> Any?) :
        super(view, activity) {
        this.listener = listener
        showSheet(ActionBottomSheet(ContentCallback(this, 19), 0))
    }
}

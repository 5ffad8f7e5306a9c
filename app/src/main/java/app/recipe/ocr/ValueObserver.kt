/*
 * Observer shared by the profile list header and the add-recipe views, where kind chooses how the
 * pushed value is cast and applied to the given layout.
 */
package app.recipe.ocr

import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import pl.obsalix.smaker.profile.view.ProfileContentListHeaderView

/**
 * Layout and value are cast per kind, so a mismatched pairing throws ClassCastException on the
 * first change.
 */
class ValueObserver(private val layout: FrameLayout, private val kind: Int) : Observer<Any?> {
    override fun onChanged(newValue: Any?) {
        when (kind) {
            // DRAFT and OCR expect a Float progress value for the main image view.
            DRAFT -> (layout as AddRecipeView).binding.secondView.setProgressOfAddMainImageView(newValue as Float)
            OCR -> (layout as AddRecipeOcrView).binding.baseInformationView.setProgressOfAddMainImageView(newValue as Float)
            PROFILE -> {
                val view = layout as ProfileContentListHeaderView
                @Suppress("UNCHECKED_CAST")
                val liveData = newValue as MutableLiveData<Number>
                // Moves the header's observation to the new count live data.
                view.lifecycleObserver?.removeObserver(view)
                view.lifecycleObserver = liveData
                // Removing the old observer first keeps the header subscribed to only one live
                // data at a time.
                liveData.observe(view.lifecycleOwner!!, view)
            }
        }
    }

    companion object {
        const val DRAFT = 0
        const val OCR = 1
        const val PROFILE = 2
        const val COOK_BOOK_CONTENT = 3
    }
}

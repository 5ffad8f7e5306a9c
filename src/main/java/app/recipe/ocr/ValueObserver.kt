/*
 * Observer shared by several header and add-recipe views, where kind chooses how the pushed value
 * is cast and applied to the given layout.
 */
package app.recipe.ocr

import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputEditText
import pl.obsalix.smaker.cookbooks.content.CookBookContentHeader
import pl.obsalix.smaker.cookbooks.edit.CookBookEditHeaderView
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
                val liveData = newValue as LiveData<Any?>
                // Moves the header's observation to the new live data.
                view.liveData?.removeObserver(view)
                view.liveData = liveData
                // Removing the old observer first keeps the header subscribed to only one live
                // data at a time.
                liveData.observe(view.lifecycleOwner, view)
            }
            COOK_BOOK_CONTENT -> (layout as CookBookContentHeader).binding.cookBookName.setText(newValue as String)
            else -> {
                val view = layout as CookBookEditHeaderView
                val name = newValue as String
                // Any kind above COOK_BOOK_CONTENT lands here; the name is stored before the input
                // text is set.
                view.cookBookName = name
                (view.binding.nameInput as TextInputEditText).setText(name)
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

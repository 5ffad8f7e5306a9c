/*
 * Navigation directions from the add-recipe host to the OCR list screen, packing the OcrListBundle
 * into an argument Bundle under the key ocrListBundle.
 */
package pl.obsalix.smaker.recipe.add.host

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import pl.obsalix.smaker.R
import pl.obsalix.smaker.ocr.ocrfiles.OcrListBundle
import java.io.Serializable

data class ActionAddRecipeHostFragmentToOcrListFragment(val ocrListBundle: OcrListBundle) :
        NavDirections {
    /**
     * Action id resolved from the generated navigation resource.
     */
    override val actionId: Int
        get() = R.id.action_addRecipeHostFragment_to_ocrListFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            when {
                // The type checks run on every arguments read. Parcelable wins when OcrListBundle
                // implements both interfaces, and implementing neither throws
                // UnsupportedOperationException.
                Parcelable::class.java.isAssignableFrom(OcrListBundle::class.java) -> {
                    putParcelable("ocrListBundle", ocrListBundle as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(OcrListBundle::class.java) -> {
                    putSerializable("ocrListBundle", ocrListBundle as Serializable)
                }
                else -> throw UnsupportedOperationException(OcrListBundle::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}

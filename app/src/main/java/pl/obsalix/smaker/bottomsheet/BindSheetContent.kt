/*
 * Bind action for the accept layout that sets its image and text from the given resource ids.
 */
package pl.obsalix.smaker.bottomsheet

import androidx.viewbinding.ViewBinding
import app.binding.ButtonCardBinding

class BindSheetContent(
    private val imageRes: Int,
    private val textRes: Int,
) : (ViewBinding) -> Unit {

    override fun invoke(_binding: ViewBinding) {
        val binding = _binding as ButtonCardBinding

        with(binding) {

            image.setImageResource(imageRes)
            text.setText(textRes)
        }
    }
}

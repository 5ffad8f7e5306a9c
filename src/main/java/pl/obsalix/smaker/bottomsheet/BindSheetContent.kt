/*
 * Builds a bind action for the accept layout that sets its image and text from the given resource
 * ids.
 */
package pl.obsalix.smaker.bottomsheet

import androidx.viewbinding.ViewBinding
import databinding.DialogAcceptBinding

fun BindSheetContent(
    imageRes: Int,
    textRes: Int,
): (ViewBinding) -> Unit = { _binding: ViewBinding ->
    val binding = _binding as DialogAcceptBinding

    with(binding) {

        image.setImageResource(imageRes)
        text.setText(textRes)
    }
}

/*
 * Shows an error sheet that turns a throwable into readable text through getErrorDescription and
 * closes when its button is tapped. The caller's bind action runs first, from
 * BaseBottomSheet.onViewCreated.
 */
package pl.obsalix.smaker.bottomsheet

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import databinding.DialogErrorBinding
import pl.obsalix.smaker.R
import pl.obsalix.smaker.utils.getErrorDescription

class ErrorSheet(
    private val throwable: Throwable,
    onBindAction: (ViewBinding) -> Unit,
    onDismissAction: (() -> Unit)? = null,
): BaseBottomSheet(
    layoutRes = R.layout.dialog_error,
    onDismissAction = onDismissAction,
    onBindAction = onBindAction,
) {

    /**
     * Lets BaseBottomSheet bind the inflated error layout, which the casts below rely on.
     */
    private val binder: (View) -> ViewBinding = DialogErrorBinding::bind

    override fun createBindingFunction() = binder

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding!! as DialogErrorBinding).text.text = getErrorDescription(requireContext(), throwable)
        (binding!! as DialogErrorBinding).actionButton.setOnClickListener {
            dismiss()
        }
    }
}

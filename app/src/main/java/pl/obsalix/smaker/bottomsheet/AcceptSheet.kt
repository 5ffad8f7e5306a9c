/*
 * Shows a short confirmation sheet with the accept layout, filled in by the caller's bind action.
 * It closes itself on a button tap, after a timer, or when the fragment is paused.
 */
package pl.obsalix.smaker.bottomsheet

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.binding.ButtonCardBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.obsalix.smaker.R

class AcceptSheet(
    onBindAction: (ViewBinding) -> Unit,
) : BaseBottomSheet(
    layoutRes = R.layout.dialog_accept,
    onDismissAction = null,
    onBindAction = onBindAction,
) {

    private val binder: (View) -> ViewBinding = ButtonCardBinding::bind

    override fun createBindingFunction() = binder

    override fun onPause() {
        super.onPause()
        // Pausing closes the sheet at once, so it does not wait out the timer while the host is in
        // the background.
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Closes the sheet on its own after three seconds
        viewLifecycleOwner.lifecycleScope.launch {
            delay(3000)

            // Dismissing after state is saved would throw, so the timer then does nothing. The
            // coroutine runs in the view's lifecycle scope and is cancelled if the view is
            // destroyed first.
            if (!isStateSaved) {
                dismiss()
            }
        }

        (binding!! as ButtonCardBinding).button.setOnClickListener {
            dismiss()
        }
    }
}

/*
 * The base for bottom sheet fragments, where subclasses supply a layout and a binding function. It
 * inflates and binds the view, passes the binding to the caller's bind action once the view
 * exists, and drops it when the view is destroyed. Show and dismiss are guarded, so calls at the
 * wrong moment are logged instead of committed.
 */
package pl.obsalix.smaker.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import logging.AppLogger

abstract class BaseBottomSheet(
    private val layoutRes: Int,
    private val onDismissAction: (() -> Unit)?,
    private val onBindAction: (ViewBinding) -> Any?,
) : BottomSheetDialogFragment() {

    /**
     * Set only between onCreateView and onDestroyView. Subclasses read it with !! only inside that
     * window.
     */
    var binding: ViewBinding? = null

    /**
     * Declared final so every dismiss, including subclass timers and buttons, passes this isAdded
     * guard.
     */
    final override fun dismiss() {
        if (isAdded) {
            super.dismiss()
        } else {
            AppLogger.instance.warn("Can't dismiss dialog because not associated with a fragment manager")
        }
    }

    fun showSheet(manager: FragmentManager) {
        if (!manager.isStateSaved) {
            // Every sheet uses this same tag.
            super.show(manager, "obsalix_bottom_sheet")
        } else {
            AppLogger.instance.warn("Can't show dialog because state is saved right now")
        }
    }

    abstract fun createBindingFunction(): (View) -> ViewBinding

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Every sheet gets the dialog that hides the keyboard on outside touches.
        return OutsideTouchDialog(requireContext(), theme)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = createBindingFunction()(inflater.inflate(layoutRes, container, false))

        return binding!!.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissAction?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before subclass code placed after the super call.
        onBindAction(binding!!)
    }
}

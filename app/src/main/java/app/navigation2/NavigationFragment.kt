/*
 * Base fragment for navigation screens. It logs lifecycle events and, on every view creation,
 * registers two ViewEffectObservers on the view model's visibility and state data. It also builds
 * the view binding from the created view. Subclasses supply the view model, the state and event
 * handlers, the binding inflater and, optionally, a NavigationConfiguration.
 */
package app.navigation2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import logging.AppLogger
import pl.obsalix.smaker.ViewEffectObserver
import viewmodel.BaseViewModel

abstract class NavigationFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {

    /**
     * Non-null only from onViewCreated until onDestroyView, and even then only if bindingInflater
     * is non-null.
     */
    var binding: ViewBinding? = null
    abstract fun getViewModel(): BaseViewModel<*, *>
    abstract fun handleState(state: Any)
    abstract fun handleEvent(event: Any)
    abstract val bindingInflater: ((p0: View) -> ViewBinding)?

    private val visibilityObserver = ViewEffectObserver(this, 0)
    private val stateObserver = ViewEffectObserver(this, 1)
    /**
     * NavigationDispatcher reads this from an instance it creates itself, so the value must be
     * available right after construction, without any lifecycle callbacks.
     */
    open val configuration = NavigationConfiguration()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.log("onCreate ${this.javaClass.simpleName} hashCode ${this.hashCode()}")
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        AppLogger.log("onCreateView ${this.javaClass.simpleName} hashCode ${this.hashCode()}")
        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and registered again when it is recreated. getViewModel therefore has to work before the
        // view exists.
        getViewModel().stateData.observe(viewLifecycleOwner, visibilityObserver)

        getViewModel().effectData.observe(viewLifecycleOwner, stateObserver)

        // The superclass inflates the layout passed as contentLayoutId.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    final override fun onDestroy() {
        super.onDestroy()
        AppLogger.log("onDestroy ${this.javaClass.simpleName} hashCode ${this.hashCode()}")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AppLogger.log("onDestroyView ${this.javaClass.simpleName} hashCode ${this.hashCode()}")
        // Clearing the binding keeps it from holding views that have already been destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val inflate = bindingInflater
        binding = inflate?.invoke(view)
    }
}

/*
 * Runs one of three actions, chosen by the kind fixed at construction: kind 0 sends the clicked
 * ShoppingList to the fragment's view model as ItemClick, kind 1 shows loaded lists in the adapter
 * and binding, and any other kind wires a fresh EditDialogBinding for creating a list. Each branch
 * casts the argument straight to the type its kind expects, so a mismatch throws
 * ClassCastException. The result is always Unit.
 */
package pl.obsalix.smaker.shopping.root

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.EditDialogBinding
import app.binding.ShoppingRootBinding
import listeners.ClickListener
import pl.obsalix.backend.AppPreferences
import pl.obsalix.backend.pojo.shopping.ShoppingList
import pl.obsalix.smaker.home.TutorialLayoutListener
import pl.obsalix.smaker.shopping.edit.ShoppingEditTextWatcher

/**
kind 0: click on a shopping list item,
kind 1: loaded shopping lists,
other kinds: setup of the dialog binding
*/
class ShoppingRootLambda(val fragment: ShoppingRootFragment, val kind: Int) : (Any) -> Any {

    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> fragment.viewModel.onEvent(ItemClick(p1 as ShoppingList))
            1 -> (p1 as List<ShoppingList>).also { list ->
                fragment.shoppingAdapter.apply {
                    // Each ShoppingList becomes one Item keyed by its id, in the order given.
                    setItems(list.map { Item(it.id, RootDestination.ShoppingList, it) })
                    stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW
                }
                (fragment.binding!! as ShoppingRootBinding).run {
                    // Exactly one of list and placeholder is visible: an empty list shows only the
                    // placeholder, and one or more lists show only the list.
                    listShopping.visibility = if (list.isEmpty()) View.INVISIBLE else View.VISIBLE
                    placeholder.visibility = if (list.isNotEmpty()) View.INVISIBLE else View.VISIBLE
                    toolbar.run {
                        visibility = View.VISIBLE
                        setRightIconInvisible(false)
                    }
                    shoppingLoadingSpinner.hide()
                    // The tutorial listener is attached at most once per fragment: a non-null
                    // homeRouter skips it on later loads, and the preference flag skips it once
                    // the tutorial was shown.
                    if (list.isNotEmpty() && fragment.homeRouter == null) {
                        if (!AppPreferences.isShoppingRootTutorialShowed) {
                            fragment.homeRouter = TutorialLayoutListener(fragment, 4)
                            root.viewTreeObserver.addOnGlobalLayoutListener(fragment.homeRouter)
                        }
                    }
                }
            }
            else -> (p1 as EditDialogBinding).apply {
                shoppingDialogConfirm.isEnabled = false
                // Here the watcher and editor listener get mode 1, while EditDialogSetup passes 2
                // and 0.
                shoppingDialogEdittext.addTextChangedListener(ShoppingEditTextWatcher(this, fragment, 1))
                shoppingDialogConfirm.setOnClickListener(ClickListener(28, this, fragment))
                buttonCancel.setOnClickListener(RootClickListener(fragment, 2))
                shoppingDialogEdittext.setOnEditorActionListener(EditorDoneActionListener(this, fragment, 1))
            }
        }
        return Unit
    }
}

/*
 * One function class for several callers, kind picking the branch: the action sheet kinds bind a
 * layout's root view to its binding, the accept-sheet kinds fill the accept card's icon and text,
 * and the no-kind instance is the app's RxJava error handler, which logs what reaches it. T is the
 * result type the caller expects.
 */
package pl.obsalix.backend

import android.view.View
import app.binding.ButtonCardBinding
import app.binding.DialogBinding
import app.binding.ListItemWithIconBinding
import app.functions2.UnaryFunction
import databinding.ContentSheetBinding
import logging.AppLogger
import pl.obsalix.smaker.R

class MappingFunction<T>(private val kind: Int = 0) : (Any?) -> T, UnaryFunction<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(t: Any?): T = when (kind) {
        // Sheet layouts of ActionBottomSheet: content options, remove, save to.
        25 -> ListItemWithIconBinding.bind(t as View)
        27 -> DialogBinding.bind(t as View)
        28 -> ContentSheetBinding.bind(t as View)
        // Accept sheets: the recipe was removed from its cookbooks, the items were added to the
        // shopping list.
        26 -> (t as ButtonCardBinding).run {
            image.setImageResource(R.drawable.ic_icons_not_added_to_cookbook)
            text.setText(R.string.dialog_removed_from_cookbook)
        }
        29 -> (t as ButtonCardBinding).run {
            image.setImageResource(R.drawable.ic_icons_added_to_shopping_list)
            text.setText(R.string.dialog_added_to_shopping_list)
        }
        else -> AppLogger.error(t as? Throwable, "RxJava: undeliverable error")
    } as T
}

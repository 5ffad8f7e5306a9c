/*
 * One function class for several sheet and fragment callers, kind picking the branch: most kinds
 * bind a layout's root view to its binding, the accept-sheet kinds fill the accept card's icon and
 * text, and kinds 3 and 7 turn found cookbooks and shopping lists into suggestion rows. T is the
 * result type the caller expects.
 */
package pl.obsalix.smaker.bottomsheet.content

import android.view.View
import app.binding.AvatarOptionsBinding
import app.binding.ButtonCardBinding
import app.binding.ConfirmBinding
import app.binding.CookBookEditBinding
import app.binding.DevMenuBinding
import app.binding.DialogBinding
import app.binding.FiltersBinding
import app.binding.FormBinding
import app.binding.ListItemWithIconBinding
import app.functions2.UnaryFunction
import pl.obsalix.backend.pojo.cookbook.Cookbook
import pl.obsalix.backend.pojo.shopping.ShoppingListBasicInformation
import pl.obsalix.smaker.R
import pl.obsalix.smaker.dialog.DialogState
import pl.obsalix.smaker.dialog.SuggestItem

class BindingFactory<T>(val kind: Int) : (Any?) -> T, UnaryFunction<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(t: Any?): T = when (kind) {
        // Sheet layouts of ActionBottomSheet
        1 -> FormBinding.bind(t as View)
        5 -> FormBinding.bind(t as View)
        8 -> ListItemWithIconBinding.bind(t as View)
        10 -> DialogBinding.bind(t as View)
        11 -> AvatarOptionsBinding.bind(t as View)
        13 -> ConfirmBinding.bind(t as View)
        // Fragment layouts
        16 -> CookBookEditBinding.bind(t as View)
        21 -> FiltersBinding.bind(t as View)
        29 -> DevMenuBinding.bind(t as View)
        // Shopping lists found for the suggestion dialog, one record row each.
        7 -> (t as List<ShoppingListBasicInformation>).map { SuggestItem(DialogState.Record, it.id, it.title) }
        // Cookbooks found for the suggestion dialog, one record row each.
        3 -> (t as List<Cookbook>).map { SuggestItem(DialogState.Record, it.id, it.title) }
        // Accept sheets: the cookbook was removed, the profile photo was removed, the cookbook
        // was added to favourites.
        9 -> (t as ButtonCardBinding).run {
            image.setImageResource(R.drawable.ic_icons_not_added_to_cookbook)
            text.setText(R.string.cookbooks_book_delete_success_msg)
        }
        12 -> (t as ButtonCardBinding).run {
            image.setImageResource(R.drawable.ic_icons_remove_photo)
            text.setText(R.string.dialog_avatar_removed)
        }
        else -> (t as ButtonCardBinding).run {
            image.setImageResource(R.drawable.ic_icons_added_to_cookbook)
            text.setText(R.string.favorite_added)
        }
    } as T
}

/*
 * Turns a finished swipe on a ShoppingListView row into a view model event. Kind 0 sends
 * DeleteSwipeEvent with the row's listId, and any other kind sends OnEditSwipe with listId and
 * listTitle. A null context throws at construction.
 */
package pl.obsalix.smaker.shopping.root

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import pl.obsalix.smaker.ItemAction
import pl.obsalix.smaker.SwipeActionCallback

class ShoppingListClickHandler(private val fragment: ShoppingRootFragment, context: Context?, p: ItemAction, val kind: Int) : SwipeActionCallback(context!!, p) {
    override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder) {
        with((viewHolder.itemView as ShoppingListView)){
            when(kind){
                0->fragment.viewModel.onEvent(DeleteSwipeEvent(listId))
                else->fragment.viewModel.onEvent(OnEditSwipe(listId, listTitle))
            }
        }
    }
}

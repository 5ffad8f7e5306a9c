/*
 * Restricts swiping in a RecyclerView to ShoppingIngredientView rows and turns a finished swipe
 * into a view model event chosen by kind. Kind 0 sends OnDeleteSwipeItem with the list id, the
 * item's id and viewHolder.b(). Any other kind sends OnEditSwipe with the item itself. The
 * ItemAction and context go unchanged to SwipeActionCallback.
 */
package pl.obsalix.smaker.shopping.edit

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import pl.obsalix.smaker.ItemAction
import pl.obsalix.smaker.SwipeActionCallback
import pl.obsalix.smaker.views.ShoppingIngredientView

class ShoppingEditSwipeCallback(private val fragment: ShoppingEditFragment, context: Context, action:ItemAction, private val kind :Int) : SwipeActionCallback(context, action) {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return if (viewHolder.itemView is ShoppingIngredientView) {
            super.getMovementFlags(recyclerView, viewHolder)
        } else {
            // Zero movement flags make every row that is not a ShoppingIngredientView neither
            // draggable nor swipeable, so onSwiped can cast safely.
            0
        }
    }

    override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder) {
        when(kind){
            DELETED->{
            (viewHolder.itemView as ShoppingIngredientView).item?.apply {
                fragment.viewModel.onEvent(
                    OnDeleteSwipeItem(
                        fragment.stateViewModel.shoppingBundle.shoppingList.id,
                        id,
                        viewHolder.bindingAdapterPosition
                    )
                )
            }
        }
            else->{
                (viewHolder.itemView as ShoppingIngredientView).item?.apply {
                    fragment.viewModel.onEvent(
                        OnEditSwipe(
                            this,
                            viewHolder.bindingAdapterPosition
                        )
                    )
                }
            }
        }
    }

    companion object{
        private val DELETED=0
    }
}

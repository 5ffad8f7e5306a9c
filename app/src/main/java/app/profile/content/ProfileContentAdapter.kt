/*
 * Renders one profile tab's rows, taken from paged data or, when filtered is set, from the fixed
 * items list. getItemViewType returns a ProfileItemType ordinal, and onCreateViewHolder maps it
 * back to inflate the matching view and holder. onBindViewHolder then casts each row's payload to
 * fill that holder. lifecycleOwner and eventListener must be assigned before binding, because
 * header rows observe LiveData with the owner and holders reach the listener through the adapter.
 */
package app.profile.content

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingDataAdapter
import app.binding.ItemViewHolderBinding
import app.binding.LabelBinding
import app.binding.ShoppingTileBinding
import pl.obsalix.backend.pojo.cookbook.Cookbook
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.smaker.R
import pl.obsalix.smaker.cookbooks.CookBookSmallTile
import pl.obsalix.smaker.profile.myprofile.ProfileContentType
import pl.obsalix.smaker.profile.myprofile.UserProfileFragment
import pl.obsalix.smaker.profile.view.ProfileContentButtonView
import pl.obsalix.smaker.profile.view.ProfileContentListHeaderView
import pl.obsalix.smaker.views.tiles.TileSmallView

class ProfileContentAdapter constructor(
    val tabType: ProfileContentType,
    val items: List<ContentItem>,
    val compact: Boolean,
) : PagingDataAdapter<ContentItem, ProfileBaseViewHolder>(ItemDiffCallback) {

    /**
     * When true, the count, the view type and binding all read items instead of the paged data, so
     * positions must index into items.
     */
    var filtered: Boolean = false

    lateinit var lifecycleOwner: LifecycleOwner
    lateinit var eventListener: UserProfileFragment

    /**
     * The paged count is used unless filtered is set, in which case only the size of the fixed
     * items list counts.
     */
    override fun getItemCount(): Int {
        return if (filtered) {
            items.size
        } else {
            super.getItemCount()
        }
    }

    /**
     * Reads through getItem, so asking for a paged row's type can start loading nearby pages.
     */
    override fun getItemViewType(position: Int): Int {
        return getItemType(position, false)
    }

    /**
     * With peek set, the paged row is read through peek, which, unlike getItem, does not trigger
     * page loading. A row that is not loaded yet (null) is typed as Recipe, so it gets a tile
     * holder.
     */
    fun getItemType(position: Int, peek: Boolean): Int {
        val type = if (filtered) {
            items[position].type
        } else {
            val item = if (peek) {
                peek(position)
            } else {
                getItem(position)
            }
            item?.type ?: ProfileItemType.Recipe
        }
        return type.ordinal
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ProfileBaseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Relies on viewType being an ordinal produced by getItemType; any other value throws
        // ArrayIndexOutOfBoundsException.
        val type = ProfileItemType.values()[viewType]
        return when (type) {
            ProfileItemType.Text -> {
                val text = layoutInflater.inflate(R.layout.item_profile_content_list_text, parent, false) as TextView
                val callbacks = LabelBinding(text, 0)
                ProfileCardViewHolder(callbacks)
            }

            ProfileItemType.Header -> {
                val header = layoutInflater.inflate(R.layout.item_profile_content_list_header, parent, false) as ProfileContentListHeaderView
                val callbacks = ItemViewHolderBinding(header, 18)
                // Header, button, tile and cookbook holders receive this adapter, so binding can
                // reach its lifecycleOwner and tabType.
                ProfileListHeaderViewHolder(this, callbacks)
            }

            ProfileItemType.AddButton -> {
                val button = layoutInflater.inflate(R.layout.item_profile_content_list_button, parent, false) as ProfileContentButtonView
                val callbacks = ItemViewHolderBinding(button, 17)
                ProfileButtonViewHolder(this, callbacks)
            }

            ProfileItemType.Recipe -> {
                val tile = layoutInflater.inflate(R.layout.item_tile_small, parent, false) as TileSmallView
                val callbacks = ShoppingTileBinding(tile, tile, 11)
                ProfileTileViewHolder(this, callbacks)
            }

            ProfileItemType.Cookbook -> {
                val callbacks = ItemViewHolderBinding.inflateCookBook(layoutInflater, parent)
                CookBookViewHolder(this, callbacks)
            }

        }
    }

    /**
     * Looks the row up the same way getItemViewType does, so the holder class chosen at creation
     * matches the casts below.
     */
    override fun onBindViewHolder(
        holder: ProfileBaseViewHolder,
        position: Int,
    ) {
        val item = if (filtered) {
            items[position]
        } else {
            getItem(position)
        }
        val data = item?.data
        // A row that is not loaded yet is null, so it reaches the else branch and binds an empty
        // tile.
        when (item?.type) {
            ProfileItemType.Recipe -> (holder as ProfileTileViewHolder).bind(data as ContentPreview)
            ProfileItemType.Text -> (holder as ProfileCardViewHolder).binding.label.setText(data as Int)
            // A recycled header holder can still carry the previous row's LiveData and owner.
            // Binding therefore resets the owner, the data and the displayed state before
            // observing again.
            ProfileItemType.Header -> {
                val headerHolder = holder as ProfileListHeaderViewHolder
                val headerItem = data as HeaderItem
                val header = headerHolder.binding.rootView as ProfileContentListHeaderView
                val owner = headerHolder.callbacks.lifecycleOwner
                val observer = header.clickListener
                header.lifecycleOwner = owner
                // Move the header's observer from the previous data to the new one
                header.liveData?.removeObserver(observer)
                header.liveData = headerItem.liveDataOfTotals
                header.lifecycleObserver?.removeObserver(header)
                header.updateCount(0, true)
                header.liveData?.observe(owner, observer)
                (header.binding.startView as TextView).setText(header.context.getString(headerItem.titleRes))
            }
            ProfileItemType.AddButton -> {
                val buttonHolder = holder as ProfileButtonViewHolder
                val buttonType = data as AddButtonType
                val button = buttonHolder.binding.rootView as ProfileContentButtonView
                // Every tab except "All" shows the label beside the icon
                val labelBeside = buttonHolder.callbacks.tabType != ProfileContentType.All
                button.presenter = buttonType
                val buttonBinding = button.binding
                val icon = buttonBinding.btnIcon
                val sideLabel = buttonBinding.btnTextH
                val bottomLabel = buttonBinding.btnTextV
                val root = buttonBinding.root
                icon.setImageResource(buttonType.iconRes)
                sideLabel.setText(root.context.getString(buttonType.labelRes))
                bottomLabel.setText(root.context.getString(buttonType.labelRes))
                // Exactly one label is visible: the side label on tabs other than All, and the
                // bottom label on the All tab.
                sideLabel.visibility = if (labelBeside) View.VISIBLE else View.GONE
                bottomLabel.visibility = if (labelBeside) View.GONE else View.VISIBLE
                // The constraints are rebuilt from the root on every bind, because a recycled
                // button may have been laid out for the other label position.
                val constraintSet = ConstraintSet()
                constraintSet.clone(root)
                if (labelBeside) {
                    constraintSet.connect(icon.id, ConstraintSet.BOTTOM, root.id, ConstraintSet.BOTTOM)
                } else {
                    constraintSet.connect(icon.id, ConstraintSet.BOTTOM, bottomLabel.id, ConstraintSet.TOP)
                }
                root.setConstraintSet(constraintSet)
            }
            ProfileItemType.Cookbook -> ((holder as CookBookViewHolder).binding.rootView as CookBookSmallTile).setData(data as Cookbook)
            else -> (holder as ProfileTileViewHolder).bind(null)
        }
    }

}

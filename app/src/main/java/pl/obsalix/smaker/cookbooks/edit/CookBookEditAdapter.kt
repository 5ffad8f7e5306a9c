/*
 * Feeds the cookbook edit list with two kinds of row: a header bound to the cookbook title, and
 * content rows that show previews with a remove button. AdapterConfig picks the row kind at each
 * position, not the item. The kind's ordinal is the view type, which onCreateViewHolder turns back
 * into an EditItemType. Clicks and title edits go to the CookBookEditCallback instances passed in.
 * The header observes liveData under the view lifecycle of the fragment given as lifecycleOwner.
 */
package pl.obsalix.smaker.cookbooks.edit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingDataAdapter as u3_2
import app.binding.TileBinding
import bindings.HeaderItemBinding
import pl.obsalix.backend.pojo.cookbook.Cookbook
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.smaker.R
import androidx.viewbinding.ViewBindings

internal class CookBookEditAdapter(
    cookbook: Cookbook,
    val lifecycleOwner: LifecycleOwner,
    val onItemClick: CookBookEditCallback,
    val onRemoveClick: CookBookEditCallback,
    val onAuthorClick: CookBookEditCallback,
    val onTitleChanged: CookBookEditCallback,
) : u3_2<ListItem, CookBookEditItemViewHolder>(CookBookEditDiffCallback) {

    /**
     * Decides the row kind by position and keeps the cookbook that the header falls back to.
     */
    val viewTypeResolver = Config(cookbook)
    /**
     * When null, bindHeader only detaches the old observer, and the header then observes nothing.
     */
    var liveData: androidx.lifecycle.MutableLiveData<String>? = null

    override fun getItemViewType(position: Int): Int =
        viewTypeResolver.itemTypeAt(position).ordinal

    override fun onBindViewHolder(holder: CookBookEditItemViewHolder, position: Int) {
        val item = getItem(position)
        // Taken from the resolver rather than the item, so it matches the holder built for this
        // position.
        val type = viewTypeResolver.itemTypeAt(position)
        // Items not loaded yet: the header falls back to the cookbook itself
        val data = if (item != null) {
            item.data
        } else {
            when (type) {
                EditItemType.ContentItem -> null
                else -> viewTypeResolver.cookbook
            }
        }
        when (type) {
            // These casts hold only while the resolver gives the same type here as in
            // getItemViewType; otherwise they throw ClassCastException.
            EditItemType.Header -> (holder as HeaderViewHolder).bindHeader(data as Cookbook)
            EditItemType.ContentItem -> (holder as ContentItemViewHolder).bindContentItem(data as ContentPreview?)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CookBookEditItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (EditItemType.values()[viewType]) {
            EditItemType.Header -> {
                val view = inflater.inflate(R.layout.item_cookbook_edit_header, parent, false)
                // A layout without contentHeaderView fails at once, with the resource name in the
                // message.
                val headerView = ViewBindings.findChildViewById(view, R.id.contentHeaderView) as CookBookEditHeaderView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.contentHeaderView))
                    )
                HeaderViewHolder(this, HeaderItemBinding(view as FrameLayout, headerView, 1))
            }
            EditItemType.ContentItem -> ContentItemViewHolder(
                this,
                TileBinding.inflateTile(inflater, parent)
            )
        }
    }

    private fun HeaderViewHolder.bindHeader(data: Cookbook) {
        binding.contentHeaderView.let {
            // The fragment outlives its views, so the observer is tied to the current view and goes
            // away with it.
            val activityLifecycleOwner = (adapter.lifecycleOwner as Fragment).viewLifecycleOwner
            val titleLiveData = adapter.liveData
            val textWatcher = it.titleObserver
            it.title = data.title
            it.binding.editText.text = data.title
            // Detaching from the previously stored source first keeps a recycled header from
            // listening to two title sources at once.
            it.titleLiveData?.removeObserver(textWatcher)
            it.titleLiveData = titleLiveData
            titleLiveData?.observe(activityLifecycleOwner, textWatcher)
            it.setListener(adapter.onTitleChanged)
        }
    }

    private fun ContentItemViewHolder.bindContentItem(data: ContentPreview?) {
        val tile = binding.tileView
        tile.setData(data)
        // Set on every bind so a recycled tile never keeps stale visibility; bannerImage may be
        // null.
        tile.binding.contentGroup.visibility = View.GONE
        tile.binding.secondaryButton.visibility = View.VISIBLE
        tile.binding.bannerImage?.visibility = View.GONE
        tile.setClickListeners(adapter.onItemClick, adapter.onAuthorClick, onSecondaryClick = adapter.onRemoveClick)
    }
}

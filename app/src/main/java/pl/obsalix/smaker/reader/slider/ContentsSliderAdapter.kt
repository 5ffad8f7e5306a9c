/*
 * Pages content previews for a slider. Each page is a ContentViewGroup that gets an items manager
 * for its type, seeded with header placeholders, and then either binds content that is already
 * loaded or starts loading it. Every created holder is tracked weakly, so saveState can snapshot
 * each page's item and view state into a Bundle. restoreState only stores that snapshot;
 * onBindViewHolder uses up matching entries as pages rebind and drops the snapshot once it is
 * empty. onViewRecycled stops a page's running button controller so a reused holder starts
 * without it.
 */
package pl.obsalix.smaker.reader.slider

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.StatefulAdapter
import app.constraints.ArticleManager
import app.constraints.RecipeManager
import pl.obsalix.smaker.reader.content.RotatedButtonController
import pl.obsalix.smaker.views.ErrorView
import pl.obsalix.backend.pojo.ContentType
import pl.obsalix.backend.pojo.preview.article.ArticlePreview
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview
import pl.obsalix.smaker.R
import pl.obsalix.smaker.reader.content.ContentItemsAdapter
import pl.obsalix.smaker.reader.content.ContentViewGroup
import pl.obsalix.smaker.reader.content.ContentViewGroupData
import pl.obsalix.smaker.reader.slider.SliderAdapter.ContentViewState
import pl.obsalix.smaker.reader.slider.SliderAdapter.SavedState
import recipe2.HeaderContentData
import recipe2.RecipeHeaderItem
import app.article.header.ArticleHeaderContentData
import app.article.header.ArticleHeaderItem
import app.shimmer.DescriptionShimmerData
import app.shimmer.ShimmerDescriptionItem
import java.util.WeakHashMap

class ContentsSliderAdapter(
    val lifecycleOwner: LifecycleOwner,
    val viewModel: ContentsSliderViewModel,
    val onContentLoaded: SliderActionBlock
) : PagingDataAdapter<ContentPreviewItem, SliderViewHolder>(SliderItemDiffCallback), StatefulAdapter {

    /**
     * Weak keys make this a set of holders that does not keep discarded ones alive, and the values
     * are only placeholders. saveState walks this map, so a holder that has been collected simply
     * drops out of the snapshot.
     */
    val viewHolders: WeakHashMap<SliderViewHolder, Any> = WeakHashMap()

    /**
     * Snapshot from restoreState that is still waiting to be applied. Entries are removed as
     * matching pages bind, and the field returns to null once all of them are used.
     */
    var savedState: SavedState? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SliderViewHolder {
        val adapter = this

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_group_content, parent, false)

        // The root of the inflated layout must be a ContentViewGroup, or this cast throws.
        val contentViewGroup = view as ContentViewGroup

        val sliderViewHolder = SliderViewHolder(adapter, contentViewGroup)

        val value = Any()
        // Holders are registered at creation, not at bind, so every holder this adapter creates is
        // included in saveState, whether or not it has been bound.
        viewHolders[sliderViewHolder] = value

        return sliderViewHolder
    }

    override fun onViewRecycled(holder: SliderViewHolder) {
        (holder.contentViewGroup.binding.extraView as ErrorView).reset()
        val helper = holder.contentViewGroup.scrollState ?: return
        if (helper.isActive) {
            // The callback is replaced before stop, so anything the helper reports while stopping
            // or afterwards reaches a no-op instead of the recycled page.
            helper.callback = { }
            helper.stop()
        }
    }

    override fun onBindViewHolder(holder: SliderViewHolder, position: Int) {
        val viewGroup = holder.contentViewGroup

        val adapter = this

        // getItem returns null for a paging placeholder position, and the whole bind is then
        // skipped.
        val sliderItem = getItem(position)

        sliderItem?.let { item ->

            val preview = item.preview

            // Compared with == against the saved entries below to find this page's saved view
            // state.
            val itemData = ItemData(item.id, preview.type)

            holder.item = itemData

            savedState?.let { state ->
                state.viewsStates
                    .find { it.itemData == itemData }
                    ?.let { viewState ->
                        val content = viewModel.viewState.loadedContents.find { content ->
                            content.id == itemData.itemId && content.type == itemData.itemType
                        }
                        viewGroup.content = content
                        viewGroup.onRestoreInstanceState(viewState.state)
                        // Each saved entry is applied once; for example, with three saved pages,
                        // the snapshot is cleared after the third distinct page binds.
                        state.viewsStates.remove(viewState)
                    }
                if (state.viewsStates.isEmpty()) {
                    savedState = null
                }
            }


            val contentViewGroupData = ContentViewGroupData(
                preview,
                lifecycleOwner,
                viewModel
            )

            val block = adapter.onContentLoaded
            val binding = viewGroup.binding
            viewGroup.onContentLoaded = block
            // Dispatched on every bind, including a rebind of content that is already loaded,
            // before the data and managers are set up.
            viewModel.handleAction(ContentStartLoading(preview))
            viewGroup.data = contentViewGroupData
            // A fresh, empty adapter is used on each bind, so rows from the previously bound item
            // never show on this page.
            viewGroup.adapter = ContentItemsAdapter(0).apply {
                items = emptyList<Any>()
            }
            viewGroup.itemsManager = when (preview.type) {
                ContentType.RECIPE -> RecipeManager(
                    contentViewGroupData,
                    viewGroup
                ).apply {
                    // Recipe pages start with a header built from the preview, plus a shimmer row
                    // that stands in for the description until content arrives.
                    submitItems(
                        mutableListOf(
                            RecipeHeaderItem(
                                HeaderContentData(
                                    currentPreview as RecipePreview,
                                    null,
                                    null
                                )
                            ),
                            ShimmerDescriptionItem(DescriptionShimmerData())
                        )
                    )
                }
                ContentType.ARTICLE -> ArticleManager(
                    contentViewGroupData,
                    viewGroup
                ).apply {
                    // Article pages start with only the header built from the preview.
                    submitItems(
                        listOf(
                            ArticleHeaderItem(
                                ArticleHeaderContentData(
                                    currentPreview as ArticlePreview
                                )
                            )
                        )
                    )
                }
            }

            (binding.headerView as RecyclerView).adapter = viewGroup.adapter
            val scrollState = RotatedButtonController(binding.footerView)
            viewGroup.scrollState = scrollState
            scrollState.start()
            // The id and type are compared here. On a match, content restored above or left over from
            // an earlier bind is shown without fetching. Otherwise the manager's placeholder items
            // are shown and loadContent fetches the content.
            if (viewGroup.content?.id == preview.id && viewGroup.content?.type == preview.type)
                viewGroup.bindContent(viewGroup.content!!, preview)
            else {
                viewGroup.adapter!!.submitItems(viewGroup.itemsManager.contentItems)
                viewGroup.loadContent()
            }
        }
    }

    /**
     * Every branch returns 0, so all pages share one view type and a holder can be reused for both
     * recipes and articles.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)?.preview?.type) {
            ContentType.RECIPE -> 0
            ContentType.ARTICLE -> 0
            null -> 0
        }

    /**
     * Snapshots every tracked holder, bound or not, by pairing its item with the
     * ContentViewGroup's saved state. The list is wrapped in SavedState under the key that
     * restoreState reads.
     */
    override fun saveState(): Bundle = viewHolders.mapTo(mutableListOf()) { (holder, _) ->
            ContentViewState(holder.item, holder.contentViewGroup.onSaveInstanceState())
        }.run {
            Bundle().apply { putParcelable("sliderAdapterState", SavedState(ArrayList(this@run))) }
        }

    override fun restoreState(savedState: Parcelable) {
        // Any argument other than a Bundle is ignored.
        if (savedState is Bundle) {
            // Without a class loader, the bundle cannot resolve this app's SavedState and its
            // nested parcelables when unparcelling.
            if (savedState.classLoader == null) {
                savedState.classLoader = ContentsSliderAdapter::class.java.classLoader
            }
            // The snapshot is only stored here; onBindViewHolder applies it later as pages bind.
            this.savedState = BundleCompat.getParcelable(
                savedState,
                "sliderAdapterState",
                SavedState::class.java
            )
        }
    }

}

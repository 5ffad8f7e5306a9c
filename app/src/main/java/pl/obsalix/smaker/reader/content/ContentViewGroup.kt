/*
 * Displays one piece of reader content in a RecyclerView, together with an error view, an
 * adult-only gate and a button bound only for recipes. Callers must set data, itemsManager,
 * adapter and onContentLoaded before use. loadContent starts loading through the view model's
 * selection state, and bindContent later turns a loaded ArticleItem into adapter items via
 * ContentItemsManager. The last bound content is kept on the manager so refreshItems can rebuild
 * the list. The RecyclerView's layout state survives recreation through SaveState and is held in
 * savedViewState until the next bindContent applies it.
 */
package pl.obsalix.smaker.reader.content

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.article.ArticleItem
import app.binding.MediaBinding
import app.constraints.ContentItemsManager
import kotlinx.coroutines.launch
import listeners.ClickListener
import androidx.viewbinding.ViewBindings
import pl.obsalix.backend.AppPreferences
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.smaker.R
import pl.obsalix.smaker.reader.slider.ContentLoaded
import pl.obsalix.smaker.reader.slider.SliderActionBlock
import pl.obsalix.smaker.utils.applyInsets
import pl.obsalix.smaker.views.AdultOnlyView
import pl.obsalix.smaker.views.ErrorView
import pl.obsalix.smaker.views.RotatedButtonWithIconView
import pl.obsalix.backend.pojo.content.recipe.Recipe
import pl.obsalix.smaker.reader.slider.SliderState
import java.lang.ref.WeakReference

class ContentViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs, 0), ContentCallback {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val binding: MediaBinding
    var adapter: ContentItemsAdapter? = null
    lateinit var data: ContentViewGroupData
    var navigator: ViewTreeObserver.OnGlobalLayoutListener? = null
    lateinit var itemsManager: ContentItemsManager
    /**
     * Only bindContent sets this, and refreshItems requires it to be non-null.
     */
    var recipeId: Long? = null
        private set
    var content: ArticleItem? = null
    /**
     * Holds restored scroll state between onRestoreInstanceState and the next bindContent, which
     * applies it once and clears it.
     */
    var savedViewState: ViewState? = null
    var scrollState: RotatedButtonController? = null
    lateinit var onContentLoaded: SliderActionBlock

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_group_content, this, false)
        addView(view)
        binding = run {
            var missingId = R.id.adultOnlyView
            val adultOnlyView = ViewBindings.findChildViewById(view, R.id.adultOnlyView) as AdultOnlyView?
            if (adultOnlyView != null) {
                missingId = R.id.errorView
                val errorView = ViewBindings.findChildViewById(view, R.id.errorView) as ErrorView?
                if (errorView != null) {
                    missingId = R.id.ingredientsButton
                    val ingredientsButton =
                        ViewBindings.findChildViewById(view, R.id.ingredientsButton) as RotatedButtonWithIconView?
                    if (ingredientsButton != null) {
                        missingId = R.id.recyclerView
                        val recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView) as RecyclerView?
                        if (recyclerView != null) {
                            return@run MediaBinding(view as ConstraintLayout, recyclerView, adultOnlyView,
                                ingredientsButton, errorView, 5)
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // With change animations off, items updated through DiffUtil are rebound in place instead
        // of cross-fading between two holders.
        val layoutManager = DefaultItemAnimator().apply {
            supportsChangeAnimations = false
        }
        (binding.headerView as RecyclerView).apply {
            itemAnimator = layoutManager
            applyInsets()
        }
    }

    /**
     * Forwards slider actions unchanged to the view model held in data.
     */
    override fun handle(action: SliderState) {
        data.viewModel.handleAction(action)
    }

    fun loadContent() {
        // The coroutine is tied to the lifecycle owner from data, so it is cancelled when that
        // lifecycle is destroyed. Loading runs asynchronously: the content's first comments page
        // (and with it their count) is loaded, then ContentLoadLambda binds the content or shows
        // the error when it arrives.
        data.lifecycleOwner.lifecycleScope.launch {
            data.viewModel.selectionState.get(data.item.id).commentsDatabase.fetchItems()
            with(ContentLoadLambda(this@ContentViewGroup)) { invoke() }
        }
    }

    /**
     * Order matters here. The view model learns of the content first, then the manager builds
     * items and the adapter receives them. Saved scroll state is then restored against those
     * items, and onContentLoaded runs last, once the list is filled.
     */
    fun bindContent(content: ArticleItem, preview: ContentPreview) {
        recipeId = data.item.id
        // adultOnly is true only when preferences do not mark the user as adult and the content
        // reports itself as adult-only. An adult user, or content without the flag, gives false.
        val adultOnly = SmakerService.run {
            !AppPreferences.isUserAdult && content.isAdultOnly
        }
        data.viewModel.handleAction(ContentLoaded(content, preview, adultOnly))
        (binding.extraView as ErrorView).reset()
        val manager = itemsManager
        // The content is stored on the manager so refreshItems can rebuild the items later without
        // being passed it again.
        manager.pendingListeners = content
        // manager.data must be a ContentViewGroupData, or this cast throws.
        val managerData = manager.data as ContentViewGroupData
        val viewModel = managerData.viewModel
        manager.load(content, viewModel.selectionState.get(managerData.item.id), viewModel.highlightData)
        // adapter must be assigned before this call, or the !! throws.
        adapter!!.submitItems(itemsManager.contentItems)

        savedViewState?.adapterState?.let {
            (binding.headerView as RecyclerView).layoutManager?.onRestoreInstanceState(it)
        }
        // Clearing it stops a later bindContent for other content from jumping back to this scroll
        // position.
        savedViewState = null

        // Only a Recipe gets a click listener on this button here; other content leaves the
        // button's listener as it was.
        if (content is Recipe) {
            (binding.footerView as RotatedButtonWithIconView).setOnClickListener(ClickListener(21, this, content))
        }

        if (adultOnly) {
            val adultOnlyView = binding.contentView as AdultOnlyView
            val action = ContentAction(this, 0)
            // The shared list holds weak references, so registering here does not keep the view
            // alive once nothing else refers to it.
            AdultOnlyView.items.add(WeakReference(adultOnlyView))
            // The gate is shown, and tapping it (the confirmation) runs a ContentAction built for
            // this view.
            adultOnlyView.isVisible = true
            adultOnlyView.setOnClickListener { action.invoke() }
        }
        onContentLoaded.invoke()
    }

    /**
     * Rebuilds items from the content stored by bindContent, using the current selection state and
     * highlight data. recipeId must already be set, so this has to follow bindContent. If no
     * content is stored, the load is skipped but the current items are still resubmitted.
     */
    fun refreshItems() {
        val manager = itemsManager
        val recipeId = recipeId!!
        val viewModel = (manager.data as ContentViewGroupData).viewModel
        (manager.pendingListeners as ArticleItem?)?.let {
            manager.load(it, viewModel.selectionState.get(recipeId), viewModel.highlightData)
        }
        adapter!!.submitItems(itemsManager.contentItems)
    }

    public override fun onRestoreInstanceState(state: Parcelable?) {
        // The cast throws for any state that onSaveInstanceState below did not produce.
        state as ContentViewGroup.SaveState
        super.onRestoreInstanceState(state.superState)
        // The state is not applied yet; it waits until bindContent has submitted items to restore
        // against.
        savedViewState = state.viewState
    }

    /**
     * Captures only the RecyclerView layout manager's state, which is null when no layout manager
     * is set.
     */
    public override fun onSaveInstanceState(): Parcelable {
        return ContentViewGroup.SaveState(
            ViewState((binding.headerView as RecyclerView).layoutManager?.onSaveInstanceState()),
            super.onSaveInstanceState())
    }

    class SaveState(
        val viewState: ViewState,
        val parce: Parcelable?
    ) : View.BaseSavedState(parce) {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SaveState> = SaveStateCreator()
        }

        /**
         * Writes the view state first and the parent state second, and SaveStateCreator must read
         * them back in this same order.
         */
        override fun writeToParcel(destination: Parcel, to: Int) {
            viewState.writeToParcel(destination, to)
            destination.writeParcelable(parce, to)
        }
    }

    /**
     * Wraps the layout manager state, which may be null. writeParcelable records a null, so it
     * reads back as null.
     */
    data class ViewState(
        val adapterState: Parcelable?
    ) : Parcelable {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<ViewState> = ViewStateCreator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(adapterState, flags)
        }
    }
}

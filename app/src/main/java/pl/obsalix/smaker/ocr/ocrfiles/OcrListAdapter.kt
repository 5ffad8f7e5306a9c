/*
 * The constructor used fixes the mode, and every override branches on it and casts the untyped
 * items list to ListItem or TileItem entries, so callers must assign a list of the matching kind.
 * An entry's type ordinal becomes the view type that onCreateViewHolder matches. In tile mode the
 * first holder creation measures a medium tile and caches its height, which each show-more tile
 * then copies. In photo mode onBindViewHolder reuses the holder's last image to avoid reloading
 * and passes measuredHeight on as each photo's pending selection type.
 */
package pl.obsalix.smaker.ocr.ocrfiles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ItemViewHolderBinding
import app.binding.ShoppingTileBinding
import app.recipe.model.RecipeSection
import pl.obsalix.smaker.R
import pl.obsalix.smaker.bottomsheet.content.ContentActionHandler
import pl.obsalix.smaker.home.today.ShowMoreRecipeView
import pl.obsalix.smaker.ocr.OcrImage
import pl.obsalix.smaker.ocr.OcrPhotoView
import pl.obsalix.smaker.search.result.SearchResultInvoker
import pl.obsalix.smaker.views.TakePhotoOrSelectFileView
import pl.obsalix.smaker.views.tiles.TileMediumView
import app.tiles.ContentTileViewHolder
import home.items.LastItemHolder
import app.tiles.TileItem
import app.tiles.TileType

/**
 * Serves two kinds of lists: OCR photos with an add button (mode 0) and content tiles (mode 1).
 */
class OcrListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Mode 0: selection type applied to the photos; mode 1: measured height of a medium tile
    var measuredHeight: Any? = null

    /**
     * Set once by whichever constructor runs; any value other than 0 takes the tile branches.
     */
    val mode: Int

    var imagesListener: Any? = null

    /**
     * Each OcrPhotoViewHolder casts this to OcrListCallback2 and hands it to its view.
     */
    var onSelectionChanged2: Any? = null

    var onActiveSelectionChanged: Any? = null

    // Tile mode: the HomeTab the tiles belong to, passed along with item clicks.
    var onSelectionChanged: Any? = null

    /**
     * Must hold a List before the adapter is queried: tile mode leaves it null, and photo mode
     * starts it empty.
     */
    var items: Any? = null

    constructor() : super() {
        mode = 1
    }

    constructor(
            imagesListener: OcrListCallback2,
            onSelectionChanged2: OcrListCallback2,
            onActiveSelectionChanged: OcrListCallback2
    ) : super() {
        mode = 0
        this.imagesListener = imagesListener
        this.onSelectionChanged2 = onSelectionChanged2
        this.onActiveSelectionChanged = onActiveSelectionChanged
        // The add-photo tile reports its pick through onSelectionChanged.
        this.onSelectionChanged = imagesListener
        // An empty start lets getItemCount return 0 before the first list is assigned.
        items = emptyList<Any>()
    }

    override fun getItemViewType(position: Int): Int {
        return when (mode) {
            0 -> ((items as List<*>)[position] as ListItem).type.ordinal
            else -> ((items as List<*>)[position] as TileItem).type.ordinal
        }
    }

    override fun getItemCount(): Int {
        return (items as List<*>).size
    }

    /**
     * Both modes inflate without attaching to the parent, and an unknown view type throws
     * IllegalArgumentException rather than returning a blank holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                // The photo layout's root must be an OcrPhotoView; the button layout must contain
                // a takePhotoOrFile child, or a NullPointerException names the missing resource.
                if (viewType == OcrListItemType.Photo.ordinal) {
                    val view = inflater.inflate(R.layout.item_ocr_photo, parent, false)
                            ?: throw NullPointerException("rootView")
                    OcrPhotoViewHolder(this, ItemViewHolderBinding(view as OcrPhotoView, 16))
                } else if (viewType == OcrListItemType.Button.ordinal) {
                    val view = inflater.inflate(R.layout.item_ocr_button, parent, false)
                    val takePhotoOrFile = ViewBindings.findChildViewById<TakePhotoOrSelectFileView>(view, R.id.takePhotoOrFile)
                            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.takePhotoOrFile))
                    TakePhotoOrFileViewHolder(this, ShoppingTileBinding(view as RelativeLayout, takePhotoOrFile, 4))
                } else {
                    throw IllegalArgumentException("Unknown viewType $viewType")
                }
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                // Runs only until the first measurement: a throwaway medium tile is measured and
                // its height is cached, so show-more tiles created later match content tiles.
                if (measuredHeight as Int? == null) {
                    val binding = ShoppingTileBinding.inflateTileMedium(inflater, parent)
                    // EXACTLY pins the width to the screen width, and UNSPECIFIED with size 0 lets
                    // the height grow to fit the content, giving the tile's natural height.
                    val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(parent.context.resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY)
                    val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    val root = binding.root as FrameLayout
                    root.measure(widthMeasureSpec, heightMeasureSpec)
                    measuredHeight = root.measuredHeight
                }
                if (viewType == TileType.ContentTile.ordinal) {
                    // Content tiles get a freshly inflated tile; the one used for measuring is
                    // discarded.
                    ContentTileViewHolder(this, ShoppingTileBinding.inflateTileMedium(inflater, parent))
                } else if (viewType == TileType.LastItem.ordinal) {
                    ShoppingTileBinding.inflateShowMoreRecipe(inflater, parent).let {
                        val root = it.root as FrameLayout
                        val holder = LastItemHolder(root)
                        // Left padding is the tile's horizontal padding and right padding is
                        // content margin plus slider translation, truncated to whole pixels; e.g.
                        // 16.0 plus 8.5 gives 24. Outer margins are zeroed.
                        root.run {
                            val contentMargin = context.resources.getDimension(R.dimen.content_margin)
                            val paddingHorizontal = context.resources.getDimension(R.dimen.tile_medium_padding_horizontal)
                            val sliderTranslationX = context.resources.getDimension(R.dimen.tiles_slider_translationX)
                            setPadding(paddingHorizontal.toInt(), this.paddingTop, (contentMargin + sliderTranslationX).toInt(), this.paddingBottom)
                            (this.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, 0)
                        }
                        val showMoreRecipeView = it.secondaryRoot as ShowMoreRecipeView
                        // The container and the card both take the full width and the cached tile
                        // height; the cast assumes the measurement above already ran in this mode.
                        val height = measuredHeight as Int
                        val containerParams = (showMoreRecipeView.binding.containerView as ConstraintLayout).layoutParams as ViewGroup.MarginLayoutParams
                        containerParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                        containerParams.height = height
                        val cardParams = (showMoreRecipeView.binding.firstView as CardView).layoutParams as ViewGroup.MarginLayoutParams
                        cardParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                        cardParams.height = height
                        // Click listeners get an invoker bound to this adapter.
                        showMoreRecipeView.setListeners(SearchResultInvoker(this, 8))
                        holder
                    }
                } else {
                    throw IllegalArgumentException("Unknown viewType $viewType")
                }
            }
        }
    }

    /**
     * Photo mode keeps each holder's image between binds; tile mode only fills content tiles.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val ocrHolder = holder as OcrBaseViewHolder
                val item = (items as List<*>)[position] as ListItem
                if (ocrHolder is OcrPhotoViewHolder) {
                    val image = item.data as OcrImage
                    val photoView = ocrHolder.binding.rootView as OcrPhotoView
                    val previous = ocrHolder.image
                    // A rebind with the same image URI only pushes selections, and only when they
                    // differ, so the view is not reloaded; a new URI or a holder with no image yet
                    // calls setData.
                    if (previous != null && previous.uri == image.uri) {
                        if (photoView.selections != image.ocrSelections) {
                            photoView.selections = image.ocrSelections
                        }
                    } else {
                        photoView.setData(image)
                    }
                    // Remembered so the next bind of this holder can spot a same-URI rebind.
                    ocrHolder.image = image
                    // In photo mode measuredHeight holds a RecipeSection or null, which becomes
                    // the view's pending selection type.
                    photoView.pendingSelectionType = ocrHolder.adapter.measuredHeight as RecipeSection?
                } else if (ocrHolder is TakePhotoOrFileViewHolder) {
                    // Button entries must carry Unit data, or the cast throws; the click listener
                    // is set again on every bind.
                    item.data as Unit
                    (ocrHolder.binding.secondaryRoot as TakePhotoOrSelectFileView).setClickListener { ContentActionHandler(ocrHolder.adapter, 9).invoke(it) }
                }
            }
            else -> {
                val data = (items as List<*>)[position] as TileItem
                when (data.type) {
                    TileType.ContentTile -> {
                        // A content tile whose data is null keeps whatever its recycled view last
                        // showed.
                        val tileHolder = holder as ContentTileViewHolder
                        data.data?.let {
                            (tileHolder.binding.secondaryRoot as TileMediumView).setData(it)
                        }
                    }
                    // The show-more tile is fully set up at creation, so binding has nothing to
                    // do.
                    TileType.LastItem -> Unit
                }
            }
        }
    }
}

/*
 * Shows a content preview as a card tile that switches between a loading shimmer and filled-in
 * content. The constructor inflates the tile layout and gathers its children into a
 * RecipeStepViewBinding. Every other method reaches those views through the open binding property,
 * so subclasses can supply their own. setData stores the preview and takes the recipe or article
 * path. Both paths load the cover through setImage and fill text through setContentFields, whose
 * visibility rules depend on tileSize. setClickListeners attaches TileClickListener instances that
 * each receive this tile.
 */
package pl.obsalix.smaker.views.tiles

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.binding.RecipeTileCompactBinding
import app.recipe.ui.RecipeStepViewBinding
import ui.TileClickListener
import ui.TileSize
import com.facebook.shimmer.ShimmerFrameLayout
import content.ContentLabel
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.pojo.ContentType
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.backend.pojo.preview.article.ArticlePreview
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview
import pl.obsalix.backend.pojo.user.User
import pl.obsalix.smaker.R
import pl.obsalix.smaker.bottomsheet.content.ContentActionHandler
import pl.obsalix.smaker.views.TileContentLabelView
import pl.obsalix.smaker.views.image.SmakerImageView
import androidx.viewbinding.ViewBindings

open class TileView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Read in setContentFields: SMALL hides the content and extra groups whatever their data.
     */
    open val tileSize = TileSize.NORMAL

    /**
     * Open so a subclass can supply different views; base methods use the value assigned in init
     * unless a subclass overrides the getter.
     */
    open val binding: RecipeStepViewBinding
        get() = tileBinding

    private val tileBinding: RecipeStepViewBinding

    /**
     * Holds the last value passed to setData, and is null while the tile shows its loading state.
     */
    var preview: ContentPreview? = null

    init {
        // attachToRoot is false so inflate returns the CardView root itself, which bindTileViews
        // casts; addView then attaches it.
        val view = LayoutInflater.from(context).inflate(R.layout.view_tile, this, false)
        addView(view)
        tileBinding = bindTileViews(view)
    }

    /**
     * Uses the same fail-fast lookup as the small tile: id is reassigned before each lookup so a
     * missing view's NullPointerException names it, and a view of the wrong class fails its cast.
     */
    private fun bindTileViews(view: View) : RecipeStepViewBinding {

        var id : Int
        val rootView : CardView
        val tileBinding: RecipeTileCompactBinding

        id = R.id.authorGroup
        val authorGroup = ViewBindings.findChildViewById(view, id) as Group? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        id = R.id.authorName
        val authorName = ViewBindings.findChildViewById(view, id) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        id = R.id.avatar
        val avatar = ViewBindings.findChildViewById(view, id) as SmakerImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // avatarClick and bar are used as plain Views, so they are null-checked without a cast.
        id = R.id.avatarClick
        val avatarClick: View? = ViewBindings.findChildViewById(view, id)
        if (avatarClick == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        }

        id = R.id.bar
        val bar: View? = ViewBindings.findChildViewById(view, id)
        if (bar == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        }

        id = R.id.bookmarkButton
        val bookmarkButton = ViewBindings.findChildViewById(view, id) as Button? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        id = R.id.category
        val category = ViewBindings.findChildViewById(view, id) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        id = R.id.content
        val content = ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        id = R.id.contentLabel
        val contentLabel = ViewBindings.findChildViewById(view, id) as TileContentLabelView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        id = R.id.contestIcon
        val contestIcon = ViewBindings.findChildViewById(view, id) as SmakerImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        id = R.id.image
        val image = ViewBindings.findChildViewById(view, id) as SmakerImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // information, likeIcon and timeIcon must exist, but no reference to them is kept.
        id = R.id.information
        ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        id = R.id.likeIcon
        ViewBindings.findChildViewById(view, id) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        id = R.id.likesCount
        val likesCount = ViewBindings.findChildViewById(view, id) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        id = R.id.loader
        val loader = ViewBindings.findChildViewById(view, id) as ShimmerFrameLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        id = R.id.preparationTime
        val preparationTime = ViewBindings.findChildViewById(view, id) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        id = R.id.removeButton
        val removeButton = ViewBindings.findChildViewById(view, id) as Button? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        id = R.id.timeGroup
        val timeGroup = ViewBindings.findChildViewById(view, id) as Group? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        id = R.id.timeIcon
        ViewBindings.findChildViewById(view, id) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        id = R.id.title
        val title = ViewBindings.findChildViewById(view, id) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        rootView = view as CardView
        tileBinding = RecipeTileCompactBinding(rootView, authorGroup, authorName, avatar, avatarClick,
        bar, bookmarkButton, category, content, contentLabel, contestIcon,
        image, likesCount, loader, preparationTime, removeButton, timeGroup, title)
        // divider is nullable on the binding, so clipping applies only when the layout supplies
        // one.
        return RecipeStepViewBinding(tileBinding).apply {
            divider?.clipToOutline = true
        }
    }

    /**
     * Only onItemClick is required; the other handlers default to null and are still passed to
     * their listeners.
     */
    fun setClickListeners(
        onItemClick: (ContentPreview) -> Any?,
        onDividerClick: ((User) -> Any?)? = null,
        onActionClick: ((ContentPreview) -> Any?)? = null,
        onSecondaryClick: ((ContentPreview) -> Any?)? = null,
        onIconClick: ((ContentPreview) -> Any?)? = null) {

        // Each TileClickListener gets this tile, its handler and a distinct index from 0 to 4; the
        // tile itself takes index 0.
        setOnClickListener(TileClickListener(this, onItemClick, 0))
        binding.actionButton.setOnClickListener(TileClickListener(this, onActionClick, 1))
        binding.secondaryButton.setOnClickListener(TileClickListener(this, onSecondaryClick, 2))
        // divider and iconImage are nullable, so these calls are skipped when the bound layout
        // lacks those views.
        binding.divider?.setOnClickListener(TileClickListener(this, onDividerClick, 3))
        binding.iconImage?.setOnClickListener(TileClickListener(this, onIconClick, 4))
    }

    /**
     * Runs inside binding.run, so coverImage and avatarImage are binding's views.
     */
    private fun setDataForRecipe(preview: RecipePreview) = binding.run {

        val author = preview.author
        // findCategory may yield null; setImage then gets no category image to fall back on.
        val category = SmakerService.getRequiredInstallFeatures().findRecipeCategory(preview.categoryId)

        setImage(preview.imageId, category?.imageId, coverImage)

        // Without an avatar image ID, the avatar shows the bundled placeholder drawable.
        val avatarUrl = author.avatarImageId
        if (avatarUrl != null) {
            avatarImage.loadUrl(avatarUrl)
        } else {
            avatarImage.loadResource(R.drawable.ic_tile_avatar_placeholder)
        }

        // Arguments are positional. The category name fills title and the recipe title fills
        // subtitle. The likes-count string fills time and the competition image fills the banner.
        // The author name fills count and the preparation label fills description.
        setContentFields(preview.categoryName,
                preview.title, preview.label, preview.likesCount.toString(),
                preview.competitionImageId, author.name, preview.preparationTimeLabel)
    }

    /**
     * Articles pass no category image to setImage.
     */
    private fun setDataForArticle(preview: ArticlePreview) = binding.run {

        setImage(preview.imageId, null, coverImage)
        // Null count and description hide the content and extra groups, and a null banner ID hides
        // the banner, on any tile size.
        setContentFields(preview.categoryName,
                preview.title, preview.label, preview.likesCount.toString(),
                null, null, null)
    }

    /**
     * Writes every text field on each call, including nulls, so no text from an earlier preview
     * survives a new one.
     */
    fun setContentFields(
            title: String?,
            subtitle: String?,
            label: ContentLabel?,
            time: String?,
            bannerImageId: String?,
            count: String?,
            description: String?,
            ) {

        val contentGroup = binding.contentGroup
        val bannerImage = binding.bannerImage

        binding.titleText.text = title
        binding.subtitleText.text = subtitle
        binding.labelView.setData(label ?: ContentLabel.NONE)
        binding.timeText.text = time
        binding.countText.text = count
        binding.descriptionText.text = description

        // For example, with a non-null count a NORMAL tile shows contentGroup, while the same call
        // on a SMALL tile hides it. isVisible = false sets GONE, so a hidden group takes no space.
        contentGroup.isVisible = tileSize != TileSize.SMALL && count != null
        binding.extraGroup.isVisible = tileSize != TileSize.SMALL && description != null

        // bannerImage may be absent from the layout, and then both calls are skipped; when it is
        // present, loadImage still runs with a null ID.
        bannerImage?.isVisible = bannerImageId != null

        bannerImage?.loadImage(
            bannerImageId,
            ImageView.ScaleType.CENTER,
            SmakerImageView.ALTERNATE_TRANSFORM
        )
    }

    /**
     * A non-null imageId wins: the empty-state background from an earlier call is cleared, the URL
     * is loaded, and the method returns early.
     */
    fun setImage(imageId: String?, categoryImageId: String?, imageView: SmakerImageView) {

        if (imageId != null) {
            imageView.background = null
            imageView.loadUrl(imageId)
            return
        }

        // Otherwise the view gets the empty background colour and loads the category image centred
        // without scaling, through a ContentActionHandler bound to this tile.
        imageView.setBackgroundResource(R.color.empty_background)
        imageView.loadImage(categoryImageId, ImageView.ScaleType.CENTER, ContentActionHandler(this, 28))
    }

    /**
     * Pass null to show the loading state and a preview to show content; the two branches set
     * clickability and visibility in opposite ways.
     */
    fun setData(contentPreview: ContentPreview?) {

        preview = contentPreview

        if (contentPreview != null) {
            isClickable = true
            // The cast follows the type field, so a preview whose type does not match its class
            // throws ClassCastException. Other types fill no fields, yet the content layout below
            // is still shown.
            when (contentPreview.type) {
                ContentType.RECIPE -> setDataForRecipe(contentPreview as RecipePreview)
                ContentType.ARTICLE -> setDataForArticle(contentPreview as ArticlePreview)
            }
            binding.apply {
                contentLayout.isVisible = true
                loadingShimmer.apply {
                    this.isVisible = false
                    hideShimmer()
                }
            }
        } else {
            isClickable = false
            binding.apply {
                // isInvisible keeps the content's layout space, so the tile keeps its measured
                // size while loading.
                contentLayout.isInvisible = true
                loadingShimmer.apply {
                    this.isVisible = true
                    showShimmer(true)
                }
            }
        }
    }

    companion object {

        const val DEFAULT_VALUE : Int = 0
    }
}

/*
 * Shows one latest-recipe tile: main image, author avatar and name, category, title, content
 * label, an optional contest icon, and a slidedContent panel that can fade in or out. Construction
 * inflates and checks the layout, builds the binding, raises slidedContent above the image and
 * clips the avatar group. setData fills every view from a RecipePreview and keeps that preview in
 * recipe. showContent and hideContent toggle the panel and use contentShown so that a fade runs
 * only when the state actually changes.
 */
package pl.obsalix.smaker.home.today.latest

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.SingleLatestRecipeBinding
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview
import pl.obsalix.smaker.R
import pl.obsalix.smaker.views.TileContentLabelView
import pl.obsalix.smaker.views.image.SmakerImageView

class SingleLatestRecipeView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    var recipe: RecipePreview? = null
    val binding: SingleLatestRecipeBinding

    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_single_latest_recipe, this, false)
        addView(view)

        // Every lookup throws this exception with the missing resource's name, so a layout without
        // a required view fails inside the constructor. cardView is only checked, not bound.
        val missingView = { id: Int ->
            NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )
        }
        val authorName = ViewBindings.findChildViewById<TextView>(view, R.id.authorName)
            ?: throw missingView(R.id.authorName)
        val avatar = ViewBindings.findChildViewById<SmakerImageView>(view, R.id.avatar)
            ?: throw missingView(R.id.avatar)
        val avatarGroup = ViewBindings.findChildViewById<LinearLayout>(view, R.id.avatarGroup)
            ?: throw missingView(R.id.avatarGroup)
        val bookmarkButton = ViewBindings.findChildViewById<Button>(view, R.id.bookmarkButton)
            ?: throw missingView(R.id.bookmarkButton)
        ViewBindings.findChildViewById<CardView>(view, R.id.cardView)
            ?: throw missingView(R.id.cardView)
        val category = ViewBindings.findChildViewById<TextView>(view, R.id.category)
            ?: throw missingView(R.id.category)
        val contentLabel =
            ViewBindings.findChildViewById<TileContentLabelView>(view, R.id.contentLabel)
                ?: throw missingView(R.id.contentLabel)
        val contestIcon = ViewBindings.findChildViewById<SmakerImageView>(view, R.id.contestIcon)
            ?: throw missingView(R.id.contestIcon)
        val image = ViewBindings.findChildViewById<SmakerImageView>(view, R.id.image)
            ?: throw missingView(R.id.image)
        val root = view as ConstraintLayout
        val removeButton = ViewBindings.findChildViewById<Button>(view, R.id.removeButton)
            ?: throw missingView(R.id.removeButton)
        val slidedContent =
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.slidedContent)
                ?: throw missingView(R.id.slidedContent)
        val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
            ?: throw missingView(R.id.title)

        binding = SingleLatestRecipeBinding(
            root, authorName, avatar, avatarGroup, bookmarkButton, category,
            contentLabel, contestIcon, image, removeButton, slidedContent, title
        )
        setOnTopOfTheImage(slidedContent)
        // Clipping to the outline trims the group's children to its outline shape, which comes
        // from its background in the layout.
        avatarGroup.setClipToOutline(true)
    }

    /**
     * Only VISIBLE or GONE are used, so a hidden panel takes no layout space.
     */
    private fun setContentVisible(isVisible: Boolean){
        binding.slidedContent.setVisibility( if(isVisible) VISIBLE else GONE)
    }

    /**
     * setZ adjusts the translation so that the view's total Z equals this dimension, which draws
     * it above siblings with a lower Z.
     */
    private fun setOnTopOfTheImage(view: View) {
        view.setZ(resources.getDimension(R.dimen.latest_recipe_elevation))
    }

    /**
     * This starts false, so the first showContent fades the panel in, while a first hideContent
     * only sets GONE without a fade.
     */
    var contentShown = false

    fun showContent() {
        if (!contentShown) {
            contentShown = true
            // Fades from transparent to opaque over 150 ms after a 50 ms delay, 200 ms in total,
            // slowing down toward the end.
            val sliduAnimation = AlphaAnimation(0F, 1F).apply {
                interpolator = DecelerateInterpolator()
                startOffset = 50L
                duration = 150L
            }
            // The set is assigned as the panel's animation rather than started with
            // startAnimation. AnimationSet(false) lets the child keep its own interpolator instead
            // of sharing one.
            binding.slidedContent.animation = AnimationSet(false).apply {
                addAnimation(sliduAnimation)
            }
        }
        // This runs even when no fade was queued, so repeated calls still leave the panel visible.
        setContentVisible(true)
    }

    fun hideContent(){
        if (contentShown) {
            contentShown = false
            // Mirrors the fade-in: opaque to transparent, a 50 ms delay, then 150 ms, speeding up
            // toward the end.
            val sliduAnimation = AlphaAnimation(1F, 0F).apply {
                interpolator = AccelerateInterpolator()
                startOffset = 50L
                duration = 150L
            }
            binding.slidedContent.animation = AnimationSet(false).apply {
                addAnimation(sliduAnimation)
            }
        }
        setContentVisible(false)
    }

    fun setData(data: RecipePreview) {
        val contestImageId = data.competitionImageId
        // The preview is stored in recipe before any view is filled.
        recipe = data
        with(binding) {
            val imageTarget = image
            val avatarTarget = avatar
            val competitionTarget = contestIcon

            imageTarget.loadUrl(data.imageId)

            val author = data.author
            // When the avatar id is missing, the bundled placeholder drawable is loaded instead of
            // a URL.
            if (author.avatarImageId != null){
                avatarTarget.loadUrl(author.avatarImageId)
            } else {
                avatarTarget.loadResource(R.drawable.ic_latest_recipes_avatar_placeholder)
            }
            category.text = data.categoryName
            title.text = data.title
            authorName.text = author.name
            contentLabel.setData(data.label)
            // For example, a null competitionImageId gives GONE and any id gives VISIBLE.
            // loadImage is still called in both cases, with CENTER scaling and the alternate
            // transform.
            competitionTarget.visibility = if (contestImageId != null) VISIBLE else GONE
            competitionTarget.loadImage(
                contestImageId,
                scaleType = ImageView.ScaleType.CENTER,
                requestConfigurator = SmakerImageView.ALTERNATE_TRANSFORM
            )
        }
    }
}

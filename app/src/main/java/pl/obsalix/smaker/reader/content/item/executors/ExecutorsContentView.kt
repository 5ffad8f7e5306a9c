/*
 * Renders an article section that shows recipe photos posted by users and avatars of the people
 * who made the recipe. The constructor inflates the layout, checks that every child exists, and
 * collects the three gallery image views and six avatar views into fixed lists. bind then fills
 * those slots in order from ExecutorsContentData. Anything beyond the available slots is shown
 * through count placeholders. Clicks go to the ContentCallback passed to bind, either directly or
 * wrapped in a NullaryFunction or ExecutorsClickAction.
 */
package pl.obsalix.smaker.reader.content.item.executors

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.LifecycleOwner
import androidx.core.view.updateLayoutParams
import app.content2.ArticleContentData
import app.content2.LifecycleFrameLayout
import app.binding.ExecutorsBinding
import app.functions2.NullaryFunction
import pl.obsalix.smaker.reader.slider.OpenCommentsClick
import pl.obsalix.smaker.reader.slider.OnUserProfileClicked
import app.content3.ExecutorsClickAction
import app.content3.ExecutorsContentData
import pl.obsalix.smaker.R
import pl.obsalix.smaker.reader.content.ContentCallback
import pl.obsalix.smaker.utils.setColoredText
import pl.obsalix.smaker.views.ExecutorsCountPlaceholder
import pl.obsalix.smaker.views.ExecutorsPhotoGalleryView
import pl.obsalix.smaker.views.UserAvatar
import pl.obsalix.smaker.views.image.SmakerImageView
import androidx.viewbinding.ViewBindings

class ExecutorsContentView(
    context: Context,
    attrs: AttributeSet?
) : LifecycleFrameLayout(context, attrs, defaultStyle) {

    companion object {
        const val defaultStyle = 0
    }

    private val binding: ExecutorsBinding
    /**
     * The three gallery image slots, in display order; the size of this list is the photo capacity
     * used for the overflow count in bind.
     */
    private val photoViews: List<SmakerImageView>
    /**
     * The six avatar slots, in display order; the size of this list caps how many executors get
     * their own avatar.
     */
    private val avatarViews: List<UserAvatar>
    private val defaultImageTopMargin: Int

    init {
        val view = LayoutInflater.from(context)
            .inflate(
                R.layout.view_content_executors,
                this,
                false
            )
        // The inflated tree is attached here rather than by inflate, which was given false for
        // attachToRoot.
        addView(view)

        // Every child of the layout is required; a missing one fails with its resource name
        fun requireChild(id: Int): View =
            ViewBindings.findChildViewById(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Children whose result is discarded are still looked up, so a layout lacking them fails
        // when the view is constructed rather than later.
        requireChild(R.id.addPhotoLabel) as TextView
        val avatar1 = requireChild(R.id.avatar1) as UserAvatar
        val avatar2 = requireChild(R.id.avatar2) as UserAvatar
        val avatar3 = requireChild(R.id.avatar3) as UserAvatar
        val avatar4 = requireChild(R.id.avatar4) as UserAvatar
        val avatar5 = requireChild(R.id.avatar5) as UserAvatar
        val avatar6 = requireChild(R.id.avatar6) as UserAvatar
        val divider = requireChild(R.id.dividerBottom)
        requireChild(R.id.endLine) as Guideline
        requireChild(R.id.executorsAvatars) as ConstraintLayout
        val group = requireChild(R.id.executorsGroup) as Group
        val photos = requireChild(R.id.executorsPhotoGalleryView) as ExecutorsPhotoGalleryView
        val progress = requireChild(R.id.executorsPlaceholder) as ExecutorsCountPlaceholder
        requireChild(R.id.executorsRecipeLabel) as TextView
        val label = requireChild(R.id.label) as TextView
        requireChild(R.id.startLine) as Guideline

        binding = ExecutorsBinding(
            view as ConstraintLayout,
            avatar1,
            avatar2,
            avatar3,
            avatar4,
            avatar5,
            avatar6,
            divider,
            group,
            photos,
            progress,
            label
        )

        // image3 comes last, so it is the slot that the overflow counter covers in bind.
        photoViews = listOf(photos.binding.image1, photos.binding.image2, photos.binding.image3)
        avatarViews = listOf(
            avatar1,
            avatar2,
            avatar3,
            avatar4,
            avatar5,
            avatar6
        )
        defaultImageTopMargin = (binding.image.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    }

    /**
     * Expects ExecutorsContentData; any other type fails the cast. The title gets the total image
     * count as a suffix, photo slots are filled from the recent image ids, and avatar slots are
     * filled from the executor list.
     */
    override fun bind(data: ArticleContentData, eventListener: ContentCallback, lifecycleOwner: LifecycleOwner) {
        val executorsData = data as ExecutorsContentData
        val title = resources.getString(R.string.executors_label)
        val count = executorsData.imageCommentsTotal
        setColoredText(title, binding.shimmer as TextView, hintText = " ($count)")
        (binding.avatar as ExecutorsPhotoGalleryView).setAddPhotoButtonClickListener(
            NullaryFunction { eventListener.handle(OpenCommentsClick.instance) }
        )
        val recentImageIdList = executorsData.imageComments.map { it.imageId }
        // Photo overflow is judged against the total count, not the size of the imageComments
        // list; for example, 10 total images with 3 slots is overflow even if only 3 ids arrived.
        val hasMoreImages = count > photoViews.size
        photoViews.forEachIndexed { index, smakerImageView ->
            if (index < recentImageIdList.size) {
                // Slot i shows the i-th image id, and the gallery click listener is only set when
                // at least one image id exists.
                smakerImageView.loadUrl(recentImageIdList[index])
                (binding.avatar as ExecutorsPhotoGalleryView).setImageAndPlaceholderClickListener(
                    ExecutorsClickAction(
                        eventListener,
                        executorsData,
                        1
                    )
                )
            } else {
                // Slots without an image get a fixed empty background, so a reused view does not
                // keep an earlier photo in that slot.
                smakerImageView.loadResource(R.drawable.bg_cookbook_empty, ImageView.ScaleType.CENTER_CROP)
            }
        }

        if (hasMoreImages) {
            // The counter replaces the last slot, so that slot is counted too: with 10 images and
            // 3 slots, two photos stay visible and the text reads +8.
            (binding.avatar as ExecutorsPhotoGalleryView).setImagesCountPlaceholderText("+${count - (photoViews.size - 1)}")
            (binding.avatar as ExecutorsPhotoGalleryView).binding.imagesCountPlaceholder.visibility = VISIBLE
            (binding.avatar as ExecutorsPhotoGalleryView).binding.image3.visibility = INVISIBLE
        } else {
            (binding.avatar as ExecutorsPhotoGalleryView).binding.imagesCountPlaceholder.visibility = INVISIBLE
            (binding.avatar as ExecutorsPhotoGalleryView).binding.image3.visibility = VISIBLE
        }

        // All avatars are hidden first, so slots filled by an earlier, longer executor list do not
        // stay visible.
        avatarViews.forEach { it.visibility = INVISIBLE }
        executorsData
            .executors
            .take(avatarViews.size)
            .forEachIndexed { index, executor ->
                val view = avatarViews[index]
                view.visibility = VISIBLE
                view.setAvatar(R.drawable.ic_tile_avatar_placeholder, executor.avatarImageId)
                view.setOnClickListener {
                    eventListener.handle(OnUserProfileClicked(executor))
                }
            }


        if (executorsData.executors.size > avatarViews.size) {
            binding.progress.visibility = VISIBLE
            // The placeholder takes over the last avatar slot, so the executor hidden there is
            // counted: with 8 executors and 6 slots, 5 avatars show and the count is 3.
            (binding.progress as ExecutorsCountPlaceholder).setCount(executorsData.executors.size + 1 - avatarViews.size)
            (binding.progress as ExecutorsCountPlaceholder).setOnClickListener(
                ExecutorsClickAction(
                    eventListener,
                    executorsData,
                    0
                )
            )
            avatarViews.last().visibility = INVISIBLE
        } else {
            binding.progress.visibility = INVISIBLE
        }

        if (executorsData.executors.isEmpty()) {
            // With no executors, the whole avatar group is removed from the layout.
            binding.title.visibility = GONE
            binding.image.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = context.resources.getDimensionPixelSize(R.dimen.margin5) }
        } else {
            binding.title.visibility = VISIBLE
            binding.image.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = defaultImageTopMargin }
        }

        val titleMargin = resources.getDimensionPixelOffset(R.dimen.margin39)
        val currentTopMargin = (binding.shimmer.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        // Layout params are changed and a layout is requested only when the top margin differs, so
        // repeated binds of the same view do not trigger needless layout passes.
        if (currentTopMargin != titleMargin) {
            val layoutParams = binding.shimmer.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(
                layoutParams.leftMargin,
                titleMargin,
                layoutParams.rightMargin,
                layoutParams.bottomMargin
            )
            binding.shimmer.requestLayout()
        }
    }
}

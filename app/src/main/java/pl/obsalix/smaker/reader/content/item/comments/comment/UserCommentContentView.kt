/*
 * Renders one user comment in the reader's content list: author avatar and name, date, text, like
 * count, reply count and up to four photo thumbnails. The constructor inflates the layout once,
 * checks every required child and packs them into a binding. bind() then fills that binding from a
 * UserCommentContentData each time it runs. Every user action is forwarded to the ContentCallback
 * passed to bind(). The like action goes through CommentActionClickListener (code 0), which also
 * receives the binding.
 */
package pl.obsalix.smaker.reader.content.item.comments.comment

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import app.content2.ArticleContentData
import app.content2.LifecycleFrameLayout
import app.binding.UserCommentContentBinding
import com.facebook.shimmer.ShimmerFrameLayout
import app.comment2.UserCommentContentData
import app.comment.Comment
import app.comment2.CommentActionClickListener
import app.comment2.CommentClickListener
import pl.obsalix.backend.pojo.content.comment.ImageComment
import pl.obsalix.smaker.R
import pl.obsalix.smaker.reader.content.ContentCallback
import pl.obsalix.smaker.reader.gallery.ExecutorsPhotoGalleryBundle
import pl.obsalix.smaker.reader.slider.OnUserProfileClicked
import pl.obsalix.smaker.reader.slider.PhotoGalleryClickAction
import pl.obsalix.smaker.reader.slider.UserCommentReplyButtonClicked
import pl.obsalix.smaker.views.ExecutorsPhotoGalleryView
import pl.obsalix.smaker.views.UserAvatar
import pl.obsalix.smaker.views.image.SmakerImageView
import java.time.format.DateTimeFormatter

class UserCommentContentView(context: Context, attrs: AttributeSet?) : LifecycleFrameLayout(context, attrs, 0) {

    private val binding: UserCommentContentBinding

    private val imageViews: List<SmakerImageView>

    init {
        // Inflated without attaching so the root keeps layout params built from this frame, then
        // added by hand as the frame's single child.
        val root = LayoutInflater.from(context).inflate(R.layout.view_content_user_comment, this, false)
        addView(root)

        // Looks up a child of the inflated layout and fails on the first missing one
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val answerTextButton = findRequiredView<TextView>(R.id.answerTextButton)
        val avatar = findRequiredView<UserAvatar>(R.id.avatar)
        val content = findRequiredView<TextView>(R.id.content)
        // Group, loader and responseIcon are only checked for presence and not kept. A layout
        // lacking them still fails here at construction, not later in bind().
        findRequiredView<Group>(R.id.contentGroup)
        val date = findRequiredView<TextView>(R.id.date)
        val dividerBottom = findRequiredView<View>(R.id.dividerBottom)
        val likeIcon = findRequiredView<ImageView>(R.id.likeIcon)
        val likeSection = findRequiredView<LinearLayout>(R.id.likeSection)
        val likeText = findRequiredView<TextView>(R.id.likeText)
        findRequiredView<ShimmerFrameLayout>(R.id.loader)
        val messageOptionsIcon = findRequiredView<ImageView>(R.id.messageOptionsIcon)
        val photoGalleryView = findRequiredView<ExecutorsPhotoGalleryView>(R.id.photoGalleryView)
        val replyArrow = findRequiredView<ImageView>(R.id.replyArrow)
        findRequiredView<ImageView>(R.id.responseIcon)
        val responseText = findRequiredView<TextView>(R.id.responseText)
        val responsesSection = findRequiredView<LinearLayout>(R.id.responsesSection)
        val space = findRequiredView<Space>(R.id.space)
        val user = findRequiredView<TextView>(R.id.user)
        val userClickArea = findRequiredView<View>(R.id.userClickArea)

        binding = UserCommentContentBinding(
            root as ConstraintLayout,
            answerTextButton,
            avatar,
            content,
            date,
            dividerBottom,
            likeIcon,
            likeSection,
            likeText,
            messageOptionsIcon,
            photoGalleryView,
            replyArrow,
            responseText,
            responsesSection,
            space,
            user,
            userClickArea
        )
        // The four gallery slots in display order. Slot i shows imagesIds[i] in bind(), so this
        // order decides which image lands in which slot.
        imageViews = listOf(
            photoGalleryView.binding.image0,
            photoGalleryView.binding.image1,
            photoGalleryView.binding.image2,
            photoGalleryView.binding.image3
        )
        // Clipping to the outline does not depend on comment data, so it is set once here instead
        // of on every bind.
        with(binding) {
            userClickArea.clipToOutline = true
            messageOptionsIcon.clipToOutline = true
            likeSection.clipToOutline = true
            responsesSection.clipToOutline = true
            answerTextButton.clipToOutline = true
        }
    }

    /**
     * Fills the row from the comment in data. data must be a UserCommentContentData, or the cast
     * below throws ClassCastException.
     */
    @SuppressLint("SetTextI18n")
    override fun bind(
        data: ArticleContentData,
        eventListener: ContentCallback,
        lifecycleOwner: LifecycleOwner
    ) {
        data as UserCommentContentData
        val comment = data.comment
        // A null isExpanded counts as collapsed: the divider takes the plain divider color and the
        // arrow points down.
        if (data.isExpanded == true) {
            binding.dividerBottom.setBackgroundColor(getColor(context, R.color.color_primary))
            binding.replyArrow.setImageDrawable(getDrawable(context, R.drawable.ic_arrow_up))
        } else {
            binding.dividerBottom.setBackgroundColor(getColor(context, R.color.divider))
            binding.replyArrow.setImageDrawable(getDrawable(context, R.drawable.ic_arrow_down))
        }
        with(binding) {

            avatar.setAvatar(resId = R.drawable.ic_tile_avatar_placeholder, url = comment.author.avatarImageId)
            userClickArea.setOnClickListener { eventListener.handle(OnUserProfileClicked(comment.author)) }
            user.text = comment.author.name
            // dateTime may be null. The safe call then sets null text and the date stays blank.
            // Otherwise it is shown as day.month.year hours:minutes through the shared formatter.
            date.text = comment.dateTime?.format(dateFormat)
            content.text = comment.content
            messageOptionsIcon.setOnClickListener(CommentClickListener(eventListener, data, comment, 0))
            likeText.text = comment.likesCount.toString()
            // The like handler is attached only while the user has not liked this comment yet. The
            // icon below switches between filled and outline to match the same flag.
            if (!comment.isILikeIt) {
                likeSection.setOnClickListener {
                    CommentActionClickListener(
                        eventListener, data, comment,
                        this, 0
                    ).onClick(it)
                }
            } else {
                likeSection.setOnClickListener(null)
            }
            likeIcon.setImageResource(
                if (comment.isILikeIt) R.drawable.ic_like_filled_small_viewport
                else R.drawable.ic_like_small_viewport
            )
            answerTextButton.setOnClickListener {
                eventListener.handle(UserCommentReplyButtonClicked(
                    data.content.id, comment.id
                ))
            }
            // The count is read from Comment.responses, so the responses section and its spacer
            // are shown only when the comment is a Comment. For any other type both are GONE and
            // take no room.
            if (comment is Comment) {
                responsesSection.visibility = View.VISIBLE
                space.visibility = View.VISIBLE
                responseText.text = comment.responses.size.toString()
                responsesSection.setOnClickListener(CommentClickListener(eventListener, data, comment, 1))
            } else {
                responsesSection.visibility = View.GONE
                space.visibility = View.GONE
            }
            val galleryBinding = photoGalleryView.binding
            photoGalleryView.apply {
                // The whole gallery is GONE when there are no images. The resets below give a
                // known starting state before the slots are filled, since bind may run again on
                // the same view.
                visibility = if (comment.imagesIds.isNotEmpty()) View.VISIBLE else View.GONE
                this.setImageAndPlaceholderClickListener {
                    eventListener.handle(PhotoGalleryClickAction(ExecutorsPhotoGalleryBundle(
                    data.content.id, data.content.type, comment.imagesIds.map { ImageComment(it, comment.author, comment.content, it) }
                )))
                }
                galleryBinding.imagesCountPlaceholder.visibility = View.INVISIBLE
                galleryBinding.image3.visibility = View.INVISIBLE
                galleryBinding.image0.visibility = View.VISIBLE
                galleryBinding.addImageButton.visibility = View.INVISIBLE

                // More images than slots: the count of the remaining ones is shown
                if (comment.imagesIds.size > imageViews.size) {
                    // Example: 6 images and 4 slots give 6 - (4 - 1) = 3, so the text is "+3",
                    // counting the images beyond the first three slots.
                    val imagesCountPlaceholder = comment.imagesIds.size - (imageViews.size - 1)
                    photoGalleryView.setImagesCountPlaceholderText("+$imagesCountPlaceholder")
                    galleryBinding.imagesCountPlaceholder.visibility = View.VISIBLE
                    galleryBinding.image3.visibility = View.INVISIBLE
                }

                // A slot with a matching image, other than the last slot while the count is shown,
                // becomes visible and loads that URL; the rest turn
                // INVISIBLE, keeping their space. With 2 images, slots 0 and 1 load and slots 2
                // and 3 are hidden.
                for (i in imageViews.indices) {
                    if (i < comment.imagesIds.size &&
                        (comment.imagesIds.size <= imageViews.size || i < imageViews.size - 1)) {
                        val imageView = imageViews[i]
                        imageView.visibility = View.VISIBLE
                        imageView.loadUrl(comment.imagesIds[i])
                        continue
                    }
                    imageViews[i].visibility = View.INVISIBLE
                }
            }
        }
    }

    companion object {
        /**
         * DateTimeFormatter is immutable and thread-safe, so one shared instance serves every row.
         */
        @JvmField
        val dateFormat = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")
    }
}

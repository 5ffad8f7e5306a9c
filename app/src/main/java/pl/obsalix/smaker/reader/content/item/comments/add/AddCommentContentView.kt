/*
 * Shows the add-comment row under an article: a text field, an add-comment button, a photo button
 * and up to six attached photo slots. Views are looked up once in the constructor. Every bind then
 * redraws the row from a ListItemModel, which is kept as state along with the callback. Bind hides
 * all photo slots, refills them from the model's images and replaces each image's progress observer
 * on the given lifecycle. It also restores the text and enables the buttons only while the model
 * is not loading. Signed-out users get a sign-in view that is set up once, at construction.
 */
package pl.obsalix.smaker.reader.content.item.comments.add

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import analytics.AnalyticsEvent
import app.comment.add.ListItemModel
import app.content2.ArticleContentData
import app.content2.LifecycleFrameLayout
import app.binding.ViewSearchBinding
import app.dispatch.ClickAction
import app.home.ClickListener as ClickHandler
import listeners.ClickListener
import pl.obsalix.backend.SmakerService
import pl.obsalix.smaker.R
import pl.obsalix.smaker.reader.content.ContentCallback
import pl.obsalix.smaker.reader.slider.ContentsSlider
import pl.obsalix.smaker.reader.slider.OnUserShowedAdapterItem
import pl.obsalix.smaker.views.CommentOnePhotoView
import app.ui.listeners.MultiTextWatcher
import pl.obsalix.backend.pojo.preview.ContentIdentifier
import pl.obsalix.smaker.reader.slider.OnCommentSignInClicked
import androidx.core.view.updateLayoutParams
import android.view.ViewGroup

@SuppressLint("ClickableViewAccessibility")
class AddCommentContentView(context: Context, attrs: AttributeSet?) : LifecycleFrameLayout(context, attrs, 0) {
    val binding : ViewSearchBinding

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.view_content_add_comment, this, false)
        addView(root)
        // the first missing view stops the inflation
        fun <T : View> requireView(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        // Views are passed in the order the ViewSearchBinding constructor expects; a wrong order
        // would bind the wrong widget types.
        binding = ViewSearchBinding(
            root as ConstraintLayout,
            requireView<Button>(R.id.addCommentButton),
            requireView<ImageView>(R.id.addPhotoIcon),
            requireView<EditText>(R.id.comment),
            requireView<View>(R.id.commentSignIn),
            requireView<View>(R.id.dividerBottom),
            requireView<HorizontalScrollView>(R.id.horizontalScrollView),
            requireView<CommentOnePhotoView>(R.id.image1),
            requireView<CommentOnePhotoView>(R.id.image2),
            requireView<CommentOnePhotoView>(R.id.image3),
            requireView<CommentOnePhotoView>(R.id.image4),
            requireView<CommentOnePhotoView>(R.id.image5),
            requireView<CommentOnePhotoView>(R.id.image6)
        )
    }

    companion object {
        const val defaultStyle = 0
    }

    /**
     * Holds the current observer for each image so that a rebind replaces it rather than adding a
     * second one.
     */
    private val observers = mutableMapOf<ContentsSlider.CommentRemoteImage, Observer<in Float>>()
    var listener: ContentCallback? = null
    var state: ListItemModel? = null
    /**
     * Must be declared after the init block that assigns binding, because property initializers
     * run in source order.
     */
    private val photoViews: List<CommentOnePhotoView> = listOf(R.id.image1, R.id.image2, R.id.image3, R.id.image4, R.id.image5, R.id.image6).map { findViewById<CommentOnePhotoView>(it)!! }
    init {

        (binding.rightIcon as EditText).addTextChangedListener(MultiTextWatcher(this, 1))

        // Checked only at construction; a sign-in after that does not hide the view here.
        if (!SmakerService.isUserSignedIn()) {
            binding.searchContainer.visibility = View.VISIBLE
            binding.searchContainer.setOnClickListener { state?.let { listener?.handle(OnCommentSignInClicked(ContentIdentifier(it.id, it.contentType))) } }
        }
    }

    /**
     * A disabled button is dimmed to half opacity and stops taking clicks.
     */
    private fun setClickableStatusOfCommentButtons(state: Boolean) {
        binding.leftIcon
            .apply { alpha = if (state) 1.0f else 0.5f; isClickable = state }
        binding.photoIcon
            .apply { alpha = if (state) 1.0f else 0.5f; isClickable = state }
    }

    override fun bind(
        data: ArticleContentData,
        eventListener: ContentCallback,
        lifecycleOwner: LifecycleOwner
    ) {
        val data_ = data as ListItemModel

        val isLoading = data_.isLoading

        listener = eventListener
        state = data_

        // Sent on every bind, so rebinding the same model reports the section again.
        eventListener.handle(OnUserShowedAdapterItem(data_.item, AnalyticsEvent.COMMENT_SECTION_VIEWED, null))

        // All slots are hidden first so that photos from a previous model do not stay visible.
        photoViews.forEach { it.visibility = View.GONE }
        // bind photos
        var photoIndex = 0
        // Images fill slots in the map's iteration order; each remove icon gets a ClickAction
        // holding its own entry.
        for (entry in state!!.photos.entries) {
            val image = photoViews[photoIndex]
            image.visibility = View.VISIBLE
            image.setData(entry.value.imageId)
            image.setRemoveIconClickListener(ClickAction(8, this, entry))
            photoIndex++
        }
        // The photo button disappears once every slot is full; with six images it is GONE, and
        // with five it is VISIBLE.
        binding.photoIcon.visibility = if (state!!.photos.size < photoViews.size) View.VISIBLE else View.GONE
        binding.voiceAssistanceIcon.visibility = if (state!!.photos.isNotEmpty()) View.VISIBLE else View.GONE

        state!!.photos.entries
            .forEachIndexed { index, entry ->
                // replace the observer of the image's upload progress
                observers[entry.key] = Observer<Float> { photoViews[index].setProgress(it) }
                // Clears every observer this owner has on the image's status before the new one is
                // added, so repeated binds leave a single observer.
                entry.key.progress?.removeObservers(lifecycleOwner)
                observers[entry.key]?.let { entry.key.progress?.observe(lifecycleOwner, it) }
            }

        // editText
        (binding.rightIcon as EditText)
            .apply {
                // The text comes back from the model, so typed text survives when the view is
                // recycled.
                setText(data_.text)
            }

        // on photo icon click
        binding.photoIcon.setOnClickListener(ClickListener(5, eventListener, this))

        // While loading, both buttons are dimmed and the add button gets no new click handler.
        setClickableStatusOfCommentButtons(!isLoading)
        if (!isLoading) {
            binding.leftIcon.setOnClickListener(ClickHandler(this, eventListener, data_, 1))
        }

        // A null isAnswer is treated as false and gets the normal button text and no top margin.
        if (data_.isAnswer == true) {
            (binding.leftIcon as Button).text = resources.getString(R.string.recipe_add_comment_button_answer)
            binding.rightIcon.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = context.resources.getDimensionPixelSize(R.dimen.margin20) }
        }
        else {
            (binding.leftIcon as Button).text = resources.getString(R.string.recipe_add_comment_button)
            binding.rightIcon.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = 0 }
        }
    }
}

/*
 * Shows paged items in a RecyclerView in one of two modes, fixed by the constructor: a list of
 * executors, or a photo gallery of images, user comments and placeholders. The mode is stored in
 * viewType and steers all three overrides. getItemViewType picks a row kind from the gallery
 * item's type, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * fills that holder from getItem. A null item becomes a placeholder row in gallery mode and an
 * executor row with no user in list mode.
 */
package pl.obsalix.smaker.reader.executors

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.dispatch.ClickAction
import app.views.ViewClickDispatcher
import com.facebook.shimmer.ShimmerFrameLayout
import app.binding.ItemViewHolderBinding
import app.binding.ShoppingTileBinding
import home.items.ActionClickListener
import listeners.ClickListener
import pl.obsalix.backend.pojo.content.comment.ImageComment
import pl.obsalix.smaker.R
import pl.obsalix.smaker.reader.gallery.GalleryBaseHolder
import pl.obsalix.smaker.reader.gallery.GalleryItem
import pl.obsalix.smaker.reader.gallery.GalleryItemDiffCallback
import pl.obsalix.smaker.reader.gallery.GalleryItemType
import pl.obsalix.smaker.reader.gallery.GalleryItemViewHolder
import pl.obsalix.smaker.reader.gallery.GalleryPlaceholderHolder
import pl.obsalix.smaker.reader.gallery.PhotoGalleryItemHolder
import pl.obsalix.smaker.reader.gallery.ExecutorsPhotoGalleryData
import pl.obsalix.smaker.views.ExecutorItemView
import pl.obsalix.smaker.views.ExecutorsPhotoGalleryItemView
import pl.obsalix.smaker.views.UserAvatar
import pl.obsalix.smaker.views.image.SmakerImageView

class ExecutorsAdapter : PagingDataAdapter<Any, RecyclerView.ViewHolder> {

    /**
     * This is the click callback given at construction. It is fixed for the adapter's lifetime.
     */
    val listener: (Any?) -> Any?

    // 0: executors list, otherwise: photo gallery
    val viewType: Int

    /**
     * This constructor builds list mode, where rows are compared by ItemDiffCallback and every row
     * uses the executor layout.
     */
    constructor(clickListener: (Any?) -> Any?) : super(ItemDiffCallback as DiffUtil.ItemCallback<Any>) {
        listener = clickListener
        viewType = 0
    }

    /**
     * This constructor builds gallery mode with GalleryItemDiffCallback. The Byte argument only
     * tells this overload apart from the first one, and its value is never read.
     */
    constructor(clickListener: (Any?) -> Any?, unused: Byte): super(GalleryItemDiffCallback as DiffUtil.ItemCallback<Any>) {
        listener = clickListener
        viewType = 1
    }

    override fun getItemViewType(position: Int): Int {
        return when (viewType) {
            // The row kind is the ordinal of the item's GalleryItemType. If getItem returns null,
            // for example for a position whose page has not loaded yet, the Placeholder ordinal is
            // used, so that row gets a placeholder holder.
            1 -> (getItem(position) as GalleryItem?)?.type?.ordinal ?: GalleryItemType.Placeholder.ordinal
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // This switches on the adapter's mode, this.viewType, not on the viewType parameter. The
        // parameter, which shadows the field, is compared only in the gallery branch below.
        return when (this.viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.executor_item, parent, false)
                    ?: throw NullPointerException("rootView")
                ExecutorItemHolder(this, ItemViewHolderBinding(view as ExecutorItemView, 0))
            }

            else -> {
                val inflater = LayoutInflater.from(parent.context)
                // In gallery mode each ordinal from getItemViewType maps to exactly one layout and
                // holder class. onBindViewHolder later casts to that same class, so the two
                // methods must stay in step.
                if (viewType == GalleryItemType.Image.ordinal) {
                    val view = inflater.inflate(R.layout.photo_gallery_image_item, parent, false)
                    val imageView = ViewBindings.findChildViewById<SmakerImageView>(view, R.id.image)
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.image))
                    // The image row needs its image child; without it, inflation fails above with
                    // the child's resource name.
                    val binding = ShoppingTileBinding(view as ConstraintLayout, imageView, 14)
                    GalleryItemViewHolder(binding)
                } else if (viewType == GalleryItemType.CommentWithUser.ordinal) {
                    val view = inflater.inflate(R.layout.photo_gallery_comment_with_user_item, parent, false)
                        ?: throw NullPointerException("rootView")
                    val itemView = view as ExecutorsPhotoGalleryItemView
                    val binding = ShoppingTileBinding(itemView, itemView, 13)
                    PhotoGalleryItemHolder(this, binding)
                } else if (viewType == GalleryItemType.Placeholder.ordinal) {
                    val view = inflater.inflate(R.layout.photo_gallery_placeholder_item, parent, false)
                    // id of the first required child that is missing from the layout
                    var missingId = R.id.avatar
                    if (ViewBindings.findChildViewById<SmakerImageView>(view, R.id.avatar) != null) {
                        missingId = R.id.content
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.content) != null) {
                            missingId = R.id.nick
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.nick) != null) {
                                return GalleryPlaceholderHolder(view as ConstraintLayout)
                            }
                        }
                    }
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                } else {
                    // An ordinal outside the three handled types cannot be inflated, so the call
                    // fails rather than returning a holder.
                    throw IllegalArgumentException("Unknown viewType $viewType")
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val executorHolder = holder as ExecutorItemHolder
                // A null item still binds: setData receives a null user and the click listener
                // carries that null user.
                val executor: Item? = getItem(position) as Item?
                val user = executor?.data
                (executorHolder.binding.root as ExecutorItemView).setData(user)
                executorHolder.binding.root.setOnClickListener(ClickListener(22, user, executorHolder.parent))
            }

            else -> {
                val galleryItemBaseHolder = holder as GalleryBaseHolder
                val galleryItem: GalleryItem? = getItem(position) as GalleryItem?
                when (galleryItem?.type) {
                    GalleryItemType.CommentWithUser -> {
                        val photoGalleryHolder = galleryItemBaseHolder as PhotoGalleryItemHolder
                        // The !! holds because a non-null type implies a non-null item.
                        // CommentWithUser items must carry ExecutorsPhotoGalleryData, or the cast
                        // throws.
                        val data = galleryItem!!.data as ExecutorsPhotoGalleryData
                        val galleryView = photoGalleryHolder.binding.secondaryRoot as ExecutorsPhotoGalleryItemView
                        val onClick = ClickAction(24, photoGalleryHolder.parent, data)
                        val itemBinding = galleryView.binding
                        val comment = data.imageComment
                        val shimmer = itemBinding.shimmerContainer as ShimmerFrameLayout
                        val content = itemBinding.nameView
                        // The listener is set on the click area, not on the whole row.
                        itemBinding.actionView.setOnClickListener(ViewClickDispatcher(onClick, 6))
                        itemBinding.dateView.text = comment?.author?.name
                        (itemBinding.avatarView as UserAvatar).setAvatar(R.drawable.ic_tile_avatar_placeholder, comment?.author?.avatarImageId)
                        content.text = comment?.description
                        (itemBinding.avatarImage as ImageView).setOnClickListener(ActionClickListener(14, data, galleryView))
                        // View.post queues this work on the UI thread to run after the current
                        // bind has set the comment text: the arrow shows only for a text longer
                        // than the collapsed 2 lines, and the row takes its stored expanded state.
                        content.post { (itemBinding.avatarImage as ImageView).visibility = if (content.lineCount > 2) View.VISIBLE else View.INVISIBLE; galleryView.setExpanded(data.commentExpanded) }
                        (itemBinding.statsGroup as Group).visibility = View.VISIBLE
                        galleryView.isClickable = true
                        galleryView.isFocusable = true
                        shimmer.visibility = View.GONE
                        shimmer.stopShimmer()
                    }

                    GalleryItemType.Image -> {
                        val galleryImageHolder = galleryItemBaseHolder as GalleryItemViewHolder
                        val data = galleryItem!!.data as ImageComment
                        val imageId = data.imageId
                        val imageView = galleryImageHolder.binding.secondaryRoot as SmakerImageView
                        // Holders are reused, so visibility is set in both cases. A row without an
                        // imageId must not keep a previous row's visible image.
                        if (imageId == null) {
                            imageView.visibility = View.GONE;
                        } else {
                            imageView.visibility = View.VISIBLE;
                            imageView.loadImage(imageId, ImageView.ScaleType.FIT_CENTER);
                        }
                    }

                    // A placeholder row gets no data. The cast only confirms that
                    // onCreateViewHolder made a GalleryPlaceholderHolder for it.
                    GalleryItemType.Placeholder -> {
                        val placeHolder = galleryItemBaseHolder as GalleryPlaceholderHolder
                    }

                    else -> {
                        // A null item also binds nothing. Its holder came from the Placeholder
                        // ordinal in getItemViewType, so this cast matches.
                        galleryItemBaseHolder as GalleryPlaceholderHolder
                    }
                }
            }
        }
    }
}

/*
 * Parses one video recipe preview and converts it into a VideoRecipePreview. load() turns the raw
 * strings into typed fields with defaults, then calls the parent's load(). toPreview() and getId()
 * read those fields, so load() has to come first.
 */
package pl.obsalix.backend.api.pojo.videorecipe

import pl.obsalix.backend.api.pojo.user.AUser
import pl.obsalix.backend.pojo.ContentType
import pl.obsalix.backend.pojo.PreviewType
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.backend.pojo.preview.videorecipe.VideoRecipePreview
import lc.a_2
import lc.c_2
import label.LabelType
import apipreview.ABasePreview
import apiutils.read

internal data class AVideoRecipePreview(@a_2 @c_2("id") private val rawId: String? = null,
                                        @a_2 @c_2("title") private val rawTitle: String? = null,
                                        @a_2 @c_2("imageId") private val rawImageId: String? = null,
                                        @a_2 @c_2("author") private val rawAuthor: AUser? = null,
                                        @a_2 @c_2("likes") private val rawLikesCount: String? = null,
                                        @a_2 @c_2("label") private val rawLabel: String? = null
) : ABasePreview(ContentType.VIDEO_RECIPE, PreviewType.CONTENT) {

    /**
     * Kept private and exposed only through getId(). A null read for rawId makes load() throw at
     * the !!.
     */
    private var id: Long = 0L
    lateinit var title: String
        private set
    var imageId: String? = null
        private set
    lateinit var author: AUser
        private set
    var likesCount: Int = 0
        private set
    lateinit var label: LabelType
        private set

    override fun load() {
        id = read(Long::class, AVideoRecipePreview::rawId, true)!!
        title = read(String::class, AVideoRecipePreview::rawTitle, false) ?: ""
        // Unlike title, imageId stays null when absent, and VideoRecipePreview receives it as
        // null.
        imageId = read(String::class, AVideoRecipePreview::rawImageId, false)
        author = (rawAuthor ?: AUser()).also { it.load() }
        likesCount = read(Int::class, AVideoRecipePreview::rawLikesCount, false) ?: 0
        // When read returns null, the label becomes LabelType.NONE, so the lateinit field is
        // always set.
        label = read(LabelType::class, AVideoRecipePreview::rawLabel, false) ?: LabelType.NONE
        // The parent's load() runs only after every field here is set.
        super.load()
    }

    override fun toPreview(): ContentPreview {
        return VideoRecipePreview(
                id,
                title,
                imageId,
                author.toUser(),
                likesCount,
                label,
                localId
        )
    }

    override fun getId() = id
}

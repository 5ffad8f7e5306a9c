/*
 * Holds one article preview as Gson reads it, with every JSON value kept as a nullable string, and
 * turns those values into typed fields when cancel() runs. cancel() must come before
 * getContentPreview(), which reads the lateinit title, categoryName and label; if any of these is
 * unset, the read throws UninitializedPropertyAccessException. The typed values and localId from
 * ContentPreviewBase then go into an ArticlePreview.
 */
package pl.obsalix.backend.api.pojo.article

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import content.ContentLabel
import parsing.parseFieldValue
import preview.ContentPreviewBase
import pl.obsalix.backend.pojo.ContentType
import pl.obsalix.backend.pojo.PreviewType
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.backend.pojo.preview.article.ArticlePreview

internal data class AArticlePreview(

    @Expose
    @SerializedName("id")
    private val rawId: String? = null,

    @Expose
    @SerializedName("title")
    private val rawTitle: String? = null,

    @Expose
    @SerializedName("imageId")
    private val rawImageId: String? = null,

    @Expose
    @SerializedName("categoryId")
    private val rawCategoryId: String? = null,

    @Expose
    @SerializedName("categoryName")
    private val rawCategoryName: String? = null,

    @Expose
    @SerializedName("likes")
    private val rawLikesCount: String? = null,

    @Expose
    @SerializedName("label")
    private val rawLabel: String? = null
) : ContentPreviewBase(ContentType.ARTICLE, PreviewType.CONTENT) {

    /**
     * These properties are declared in the class body rather than the constructor, so the data
     * class equals, hashCode and toString use only the raw fields.
     */
    override var id: Long = 0
    lateinit var title: String
    var imageId: String? = null
    var categoryId: Long = 0
    lateinit var categoryName: String
    var likesCount: Int = 0
    lateinit var label: ContentLabel

    // Converts the raw JSON values into the typed properties.
    override fun cancel() {
        // Because of the !!, a null result for id throws NullPointerException here instead of
        // leaving id at 0. The same holds for categoryId.
        id = parseFieldValue(Long::class, AArticlePreview::rawId, forceSuccess = true)!!
        title = parseFieldValue(String::class, AArticlePreview::rawTitle) ?: ""
        imageId = parseFieldValue(String::class, AArticlePreview::rawImageId)
        categoryId = parseFieldValue(Long::class, AArticlePreview::rawCategoryId, forceSuccess = true)!!
        categoryName = parseFieldValue(String::class, AArticlePreview::rawCategoryName) ?: ""
        // A null result gives 0 likes, and a null label result gives ContentLabel.NONE.
        likesCount = parseFieldValue(Int::class, AArticlePreview::rawLikesCount) ?: 0
        label = parseFieldValue(ContentLabel::class, AArticlePreview::rawLabel) ?: ContentLabel.NONE
        // The base class cancel() runs only after all typed fields are set.
        super.cancel()
    }

    override val contentPreview: ContentPreview get() {
        return ArticlePreview(id, title, imageId, categoryId, categoryName, likesCount, label, localId)
    }
}

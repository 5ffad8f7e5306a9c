/*
 * Holds a full article as Gson reads it: raw JSON strings plus a list of recommended previews.
 * cancel() converts these into typed fields. id, url and articleUrl are asserted non-null, while
 * title falls back to an empty string, imageId may stay null and the adult flag defaults to false.
 * Every lateinit field must be set by cancel() before it is read.
 */
package pl.obsalix.backend.api.pojo.content.article

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import parsing.filterValidItems
import parsing.parseFieldValue
import pl.obsalix.backend.api.Cancelable
import app.article.Article
import preview.ContentPreviewBase

internal data class AArticle(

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
    @SerializedName("url")
    private val rawUrl: String? = null,

    @Expose
    @SerializedName("articleUrl")
    private val rawArticleUrl: String? = null,

    @Expose
    @SerializedName("isAdultOnly")
    private val rawIsAdultOnly: String? = null,

    @Expose
    @SerializedName("recommendedArticles")
    private val rawRecommendedArticles: List<ContentPreviewBase>? = null
) : Cancelable {

    var id: Long = 0
    lateinit var title: String
    var imageId: String? = null
    lateinit var url: String
    lateinit var articleUrl: String
    var adultOnly: Boolean = false
    lateinit var recommendedArticles: ArrayList<ContentPreviewBase>

    // Converts the raw JSON values into the typed properties.
    override fun cancel() {
        // A null id, url or articleUrl throws NullPointerException through !!. This stops the
        // conversion partway, and the fields assigned after it stay unset.
        id = parseFieldValue(Long::class, AArticle::rawId, forceSuccess = true)!!
        title = parseFieldValue(String::class, AArticle::rawTitle) ?: ""
        imageId = parseFieldValue(String::class, AArticle::rawImageId)
        url = parseFieldValue(String::class, AArticle::rawUrl, forceSuccess = true)!!
        articleUrl = parseFieldValue(String::class, AArticle::rawArticleUrl, forceSuccess = true)!!
        // A null isAdultOnly result leaves the article marked as not adult-only.
        adultOnly = parseFieldValue(Boolean::class, AArticle::rawIsAdultOnly) ?: false
        recommendedArticles = filterValidItems(AArticle::rawRecommendedArticles)
    }

    // The reader's model of this article; cancel() must have run first.
    fun toModel() = Article(id, title, url, imageId, articleUrl, adultOnly, ArrayList(recommendedArticles.map { it.contentPreview }))
}

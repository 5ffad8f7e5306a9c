/*
 * Represents a cookbook preview: cancel parses the raw strings into typed fields, then hands on to
 * BasePreview, and toCookbook, which also serves as the preview details, packs them into a
 * Cookbook. Call cancel first, as toCookbook reads the lateinit title and imagesIds.
 */
package pl.obsalix.backend.api.pojo.cookbook

import parsing.parseFieldValue

import preview.BasePreview

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

import pl.obsalix.backend.paging.LocalIdHolder as PageItem

import pl.obsalix.backend.pojo.PreviewType
import pl.obsalix.backend.pojo.cookbook.Cookbook

data class ACookbook(
    @c_2("id") @a_2 private val rawId: String? = null,
    @c_2("title") @a_2 private val rawTitle: String? = null,
    @c_2("imagesIds") @a_2 private val rawImagesIds: List<String>? = null,
    @c_2("likes") @a_2 private val rawLikesCount: String? = null,
    @c_2("itemsCount") @a_2 private val rawRecipesCount: String? = null,
    @c_2("copyCount") @a_2 private val rawCopyCount: String? = null,
    @c_2("url") @a_2 private val rawUrl: String? = null
) : BasePreview(PreviewType.COOKBOOK) {
    override val id: Long get() = cookbookId

    var cookbookId: Long = 0; private set
    lateinit var title: String; private set
    lateinit var imagesIds: List<String>; private set
    var likesCount: Int = 0; private set
    var recipesCount: Int = 0; private set
    var copyCount: Int = 0; private set
    var url: String? = null; private set
    var hasVideo: Boolean = false

    override val previewDetails: PageItem get() = toCookbook()

    // Converts the raw JSON values into typed fields, then lets the base class do its part.
    override fun cancel() {
        // The !! makes cancel throw on a null id, before any other field is set.
        cookbookId = parseFieldValue(this, Long::class, ACookbook::rawId, true)!!
        title = parseFieldValue(this, String::class, ACookbook::rawTitle, false) ?: ""
        // A missing image list becomes empty rather than null.
        imagesIds = rawImagesIds?.toList() ?: listOf()
        likesCount = parseFieldValue(this, Int::class, ACookbook::rawLikesCount, false) ?: 0
        recipesCount = parseFieldValue(this, Int::class, ACookbook::rawRecipesCount, false) ?: 0
        copyCount = parseFieldValue(this, Int::class, ACookbook::rawCopyCount, false) ?: 0
        // Unlike title, url keeps null when nothing is parsed.
        url = parseFieldValue(this, String::class, ACookbook::rawUrl, false)

        // Called last, so by the time the base class runs, id already returns the parsed
        // cookbookId.
        super.cancel()
    }

    fun toCookbook(): Cookbook {
        // The seventh argument is always false; localId is not declared in this class.
        return Cookbook(
            cookbookId, title, imagesIds, likesCount, recipesCount, copyCount, false, hasVideo, url, localId
        )
    }
}

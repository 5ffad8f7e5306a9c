/*
 * Wraps one page of video recipe previews with a total count. It exposes them through
 * PagedResponse once load() has filled the private fields.
 */
package pl.obsalix.backend.api.pojo.videorecipe

import pl.obsalix.backend.api.AApi
import pl.obsalix.backend.paging.PagedResponse
import pl.obsalix.backend.utils.KeepAllowObfuscation
import lc.a_2
import lc.c_2
import apiutils.read
import apiutils.readAList

@KeepAllowObfuscation
internal data class AUserVideoRecipePreviewsResponse(@a_2 @c_2("items") private val rawItems: List<AVideoRecipePreview>? = null,
                                                     @a_2 @c_2("total") private val rawTotal: String? = null
) : AApi, PagedResponse {

    private var size: Int = 0
    private var total: Int = 0
    override fun getSize() = size
    override fun getTotal() = total

    private lateinit var items: ArrayList<AVideoRecipePreview>
    override fun getItems() = items

    override fun load() {
        // size counts the raw list, so it is 0 when items are absent. total likewise falls back to
        // 0 when read returns null.
        size = rawItems?.size ?: 0
        items = readAList(AUserVideoRecipePreviewsResponse::rawItems)
        total = read(Int::class, AUserVideoRecipePreviewsResponse::rawTotal, false) ?: 0
    }
}

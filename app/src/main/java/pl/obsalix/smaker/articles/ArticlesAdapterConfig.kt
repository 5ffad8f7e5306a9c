/*
 * Decides, for the articles list, which positions hold ads and which data each position binds. It
 * uses the category name and a single ad place shared by every ad slot.
 */
package pl.obsalix.smaker.articles

import pl.obsalix.smaker.ad.AdPlace

data class ArticlesAdapterConfig(
    val articleCategoryName: String,
    val adPlace: AdPlace
) {
    /**
     * A loaded item always supplies its own data. For a null item, ad positions get the ad place
     * and tile positions get null.
     */
    fun dataFor(item: AdapterItem<Any?>?, position: Int): Any? = if (item != null) item.data else when (viewTypeAt(position)) {
        ArticleItemType.Ad -> adPlace
        ArticleItemType.ArticleTileView -> null
    }

    // Every sixth position, except the first one, holds an ad.
    fun viewTypeAt(position: Int) = if (position == 0 || position % 6 != 0) {
        ArticleItemType.ArticleTileView
    } else {
        ArticleItemType.Ad
    }

    override fun toString() = "Config(articleCategoryName=$articleCategoryName, adPlace=$adPlace)"
}

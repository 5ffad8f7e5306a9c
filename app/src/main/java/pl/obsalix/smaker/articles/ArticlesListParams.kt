/*
 * Bundles the database, category and adapter config for one category's list. Data-class equality
 * on these decides whether ArticlesViewHolder rebinds its paging flow.
 */
package pl.obsalix.smaker.articles

import pl.obsalix.backend.pojo.ArticleCategory
import pl.obsalix.backend.pojo.database.ItemsDatabase

data class ArticlesListParams(
    val db: ItemsDatabase,
    val articleCategory: ArticleCategory,
    val config: ArticlesAdapterConfig
) {
    override fun toString() = "Data(db=$db, articleCategory=$articleCategory, config=$config)"
}

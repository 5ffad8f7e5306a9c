/*
 * Key of the in-memory article pages: one paging source per article category.
 */
package articles

import pl.obsalix.backend.pojo.ArticleCategory

data class ArticleCategoryKey(val category: ArticleCategory)

/*
 * Key of the in-memory article pages: one paging source per article category, null for all
 * articles.
 */
package inspiration

import pl.obsalix.backend.pojo.ArticleCategory

data class InspirationParams(val category: ArticleCategory?)

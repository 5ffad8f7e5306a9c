/*
 * Pairs a category kind with list parameters. The key joins the kind with the parameters' hash and
 * is computed once, on first read.
 */
package pl.obsalix.smaker.articles

data class TypedItem(
    val type: ArticleCategoryKind,
    val data: ArticlesListParams
) {
    val key by lazy { "$type:${data.hashCode()}" }

    override fun toString() = "Item(type=$type, data=$data)"
}

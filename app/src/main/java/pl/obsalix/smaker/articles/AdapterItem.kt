/*
 * Wraps list data with its view type. The key combines the type and the data hash and is computed
 * lazily, once.
 */
package pl.obsalix.smaker.articles

data class AdapterItem<out T>(
    val type: ArticleItemType,
    val data: T
) {
    val key by lazy { "$type:${data.hashCode()}" }

    override fun toString() = "Item(type=$type, data=$data)"
}

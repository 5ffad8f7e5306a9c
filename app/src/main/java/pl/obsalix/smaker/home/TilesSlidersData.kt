/*
 * Groups the occasional and articles slider data. Equality needs both parts to be equal, and the
 * hash is the occasional hash times 31 plus the articles hash.
 */
package pl.obsalix.smaker.home

class TilesSlidersData(
  val occasional: OccasionalData,
  val articles: ArticlesData
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TilesSlidersData) return false
    if (occasional != other.occasional) return false
    if (articles != other.articles) return false
    return true
  }
  override fun hashCode(): Int = (occasional.hashCode() * 31) + articles.hashCode()
  override fun toString(): String = "TilesSlidersData(occasional=$occasional, articles=$articles)"
}

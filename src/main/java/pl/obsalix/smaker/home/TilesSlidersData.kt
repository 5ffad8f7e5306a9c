/*
 * Groups the occasional and articles slider data. Equality needs both parts to be equal, and the
 * hash is the occasional hash times 31 plus the articles hash.
 */
package pl.obsalix.smaker.home

class TilesSlidersData(
  val occasionalData: OccasionalData,
  val articlesData: ArticlesData
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TilesSlidersData) return false
    if (occasionalData != other.occasionalData) return false
    if (articlesData != other.articlesData) return false
    return true
  }
  override fun hashCode(): Int = (occasionalData.hashCode() * 31) + articlesData.hashCode()
  override fun toString(): String = "TilesSlidersData(occasionalData=$occasionalData, articlesData=$articlesData)"
}

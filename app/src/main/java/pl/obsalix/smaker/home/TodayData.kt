/*
 * Today tab state made of latest data, tile sliders and shopping papers; two instances are equal
 * only when all three parts are equal.
 */
package pl.obsalix.smaker.home

import app.shopping.ShoppingGarreLix

class TodayData(
  val latest: LatestData,
  val featured: TilesSlidersData,
  val shoppingPapers: LoadedList<ShoppingGarreLix>
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TodayData) return false
    if (latest != other.latest) return false
    if (featured != other.featured) return false
    if (shoppingPapers != other.shoppingPapers) return false
    return true
  }
  /**
   * Folds the three field hashes with multiplier 31 in declaration order: (latest*31 + featured)*31
   * + shoppingPapers.
   */
  override fun hashCode(): Int {
    var result = latest.hashCode()
    result = (result * 31) + featured.hashCode()
    result = (result * 31) + shoppingPapers.hashCode()
    return result
  }
  override fun toString(): String = "TodayData(latest=$latest, featured=$featured, shoppingPapers=$shoppingPapers)"
}

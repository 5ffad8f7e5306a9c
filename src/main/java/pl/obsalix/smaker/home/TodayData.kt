/*
 * Today tab state made of latest data, suggested tags, tile sliders and shopping data; two
 * instances are equal only when all four parts are equal.
 */
package pl.obsalix.smaker.home

import items2.ItemListData
import app.shopping.ShoppingData

class TodayData(
  val latestData: LatestData,
  val suggestedTags: ItemListData,
  val tilesSlidersData: TilesSlidersData,
  val shopping: ShoppingData
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TodayData) return false
    if (latestData != other.latestData) return false
    if (suggestedTags != other.suggestedTags) return false
    if (tilesSlidersData != other.tilesSlidersData) return false
    if (shopping != other.shopping) return false
    return true
  }
  /**
   * Folds the four field hashes with multiplier 31 in declaration order: ((latest*31 + tags)*31 +
   * tiles)*31 + shopping.
   */
  override fun hashCode(): Int {
    var result = latestData.hashCode()
    result = (result * 31) + suggestedTags.hashCode()
    result = (result * 31) + tilesSlidersData.hashCode()
    result = (result * 31) + shopping.hashCode()
    return result
  }
  override fun toString(): String = "TodayData(latestData=$latestData, suggestedTags=$suggestedTags, tilesSlidersData=$tilesSlidersData, shopping=$shopping)"
}

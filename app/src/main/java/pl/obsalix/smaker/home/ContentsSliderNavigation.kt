/*
 * A navigation event to the contents slider carrying a home tab, an optional category, item data
 * and a database id. Equality compares all four fields, and a null category adds 0 to the hash.
 */
package pl.obsalix.smaker.home

import pl.obsalix.backend.pojo.RecipeCategory
import pl.obsalix.smaker.reader.slider.ItemData

class ContentsSliderNavigation(
  val type: HomeTab,
  val category: RecipeCategory?,
  val itemData: ItemData,
  val databaseId: Int
) : HomeNavigationAction() {
  override fun equals(other: Any?): Boolean = this === other || other is ContentsSliderNavigation && type == other.type && category == other.category && itemData == other.itemData && databaseId == other.databaseId
  override fun hashCode(): Int {
    var result = type.hashCode()
    result = (result * 31) + (category?.hashCode()?:0)
    result = (result * 31) + itemData.hashCode()
    result = (result * 31) + databaseId.hashCode()
    return result
  }
  /**
   * The string form is labelled with the superclass name, NavigateToContentsSliderFragment, so
   * logs show that name for this class.
   */
  override fun toString(): String = "NavigateToContentsSliderFragment(type=$type, category=$category, itemData=$itemData, databaseId=$databaseId)"
}

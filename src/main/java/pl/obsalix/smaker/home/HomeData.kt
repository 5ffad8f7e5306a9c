/*
 * Top-level home state joining today and categories data. copy swaps only categoriesData and keeps
 * the same todayData instance, and equality needs both parts to be equal.
 */
package pl.obsalix.smaker.home

class HomeData(
  val todayData: TodayData,
  val categoriesData: CategoriesData
) {
  fun copy(
    categoriesData: CategoriesData
  ) = HomeData(
    todayData,
    categoriesData
  )
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HomeData) return false
    if (todayData != other.todayData) return false
    if (categoriesData != other.categoriesData) return false
    return true
  }
  override fun hashCode(): Int = (todayData.hashCode() * 31) + categoriesData.hashCode()
  override fun toString(): String = "HomeData(todayData=$todayData, categoriesData=$categoriesData)"
}

/*
 * Top-level home state joining today and categories data. copy swaps only categories and keeps
 * the same today instance, and equality needs both parts to be equal.
 */
package pl.obsalix.smaker.home

class HomeData(
  val today: TodayData,
  val categories: CategoriesData
) {
  fun copy(
    categories: CategoriesData
  ) = HomeData(
    today,
    categories
  )
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HomeData) return false
    if (today != other.today) return false
    if (categories != other.categories) return false
    return true
  }
  override fun hashCode(): Int = (today.hashCode() * 31) + categories.hashCode()
  override fun toString(): String = "HomeData(today=$today, categories=$categories)"
}

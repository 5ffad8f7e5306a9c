/*
 * Immutable home categories state: a category list, selected filters, a reset map, the available
 * filters, one items database per string key, and a pager position. Changes go through copy, which
 * returns a new instance instead of mutating this one. Equality compares all six fields.
 */
package pl.obsalix.smaker.home

import pl.obsalix.backend.pojo.RecipeCategory
import pl.obsalix.backend.pojo.database.ItemsDatabase

class CategoriesData(
  val categories: List<RecipeCategory>,
  val selectedFiltersData: Map<*, *>,
  val shouldResetDatabase: Map<*, *>,
  val filters: List<*>,
  val categoriesDatabases: Map<String, ItemsDatabase>,
  val pagerPosition: Int
) {
  /**
   * shouldResetDatabase has no default, so every copy call must pass it. Categories, filters and
   * pagerPosition are always carried over unchanged and cannot be changed through this method.
   */
  fun copy(
    selectedFiltersData: Map<*, *> = this.selectedFiltersData,
    shouldResetDatabase: Map<*, *>,
    categoriesDatabases: Map<String, ItemsDatabase> = this.categoriesDatabases
  ) = CategoriesData(
    categories,
    selectedFiltersData,
    shouldResetDatabase,
    filters,
    categoriesDatabases,
    pagerPosition
  )
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CategoriesData) return false
    if (categories != other.categories) return false
    if (selectedFiltersData != other.selectedFiltersData) return false
    if (shouldResetDatabase != other.shouldResetDatabase) return false
    if (filters != other.filters) return false
    if (categoriesDatabases != other.categoriesDatabases) return false
    if (pagerPosition != other.pagerPosition) return false
    return true
  }
  /**
   * Folds all six fields with multiplier 31 in declaration order, so reordering the steps changes
   * the resulting hash values.
   */
  override fun hashCode(): Int {
    var result = categories.hashCode()
    result = (result * 31) + selectedFiltersData.hashCode()
    result = (result * 31) + shouldResetDatabase.hashCode()
    result = (result * 31) + filters.hashCode()
    result = (result * 31) + categoriesDatabases.hashCode()
    result = (result * 31) + pagerPosition.hashCode()
    return result
  }
  override fun toString(): String = "CategoriesData(categories=$categories, selectedFiltersData=$selectedFiltersData, shouldResetDatabase=$shouldResetDatabase, filters=$filters, categoriesDatabases=$categoriesDatabases, pagerPosition=$pagerPosition)"
}

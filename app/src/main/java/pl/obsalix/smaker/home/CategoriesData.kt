/*
 * Immutable home categories state: a category list, selected filters and a filters-changed flag
 * per category filter id, the available filters, one items database per category, and the pager
 * page shown. Changes go through copy, which returns a new instance instead of mutating this one.
 * Equality compares all six fields.
 */
package pl.obsalix.smaker.home

import pl.obsalix.backend.pojo.RecipeCategory
import pl.obsalix.backend.pojo.database.ItemsDatabase
import pl.obsalix.backend.pojo.filter.Filter
import pl.obsalix.smaker.search.filters.list.SelectedFiltersData

class CategoriesData(
  val categories: List<RecipeCategory>,
  val selectedFilters: Map<String, SelectedFiltersData>,
  val filtersChanged: Map<String, Boolean>,
  val filters: List<Filter>,
  val databases: Map<RecipeCategory, ItemsDatabase>,
  val currentPage: Int
) {
  /**
   * filtersChanged has no default, so every copy call must pass it. Categories, filters and
   * currentPage are always carried over unchanged and cannot be changed through this method.
   */
  fun copy(
    selectedFilters: Map<String, SelectedFiltersData> = this.selectedFilters,
    filtersChanged: Map<String, Boolean>,
    databases: Map<RecipeCategory, ItemsDatabase> = this.databases
  ) = CategoriesData(
    categories,
    selectedFilters,
    filtersChanged,
    filters,
    databases,
    currentPage
  )
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CategoriesData) return false
    if (categories != other.categories) return false
    if (selectedFilters != other.selectedFilters) return false
    if (filtersChanged != other.filtersChanged) return false
    if (filters != other.filters) return false
    if (databases != other.databases) return false
    if (currentPage != other.currentPage) return false
    return true
  }
  /**
   * Folds all six fields with multiplier 31 in declaration order, so reordering the steps changes
   * the resulting hash values.
   */
  override fun hashCode(): Int {
    var result = categories.hashCode()
    result = (result * 31) + selectedFilters.hashCode()
    result = (result * 31) + filtersChanged.hashCode()
    result = (result * 31) + filters.hashCode()
    result = (result * 31) + databases.hashCode()
    result = (result * 31) + currentPage.hashCode()
    return result
  }
  override fun toString(): String = "CategoriesData(categories=$categories, selectedFilters=$selectedFilters, filtersChanged=$filtersChanged, filters=$filters, databases=$databases, currentPage=$currentPage)"
}

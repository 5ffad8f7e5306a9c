/*
 * Holds the click handlers for the filters button and the clear button. Equality compares the
 * function objects, and lambdas compare by identity. So two separately created lambdas make the
 * instances unequal even when they behave the same.
 */
package pl.obsalix.smaker.home


class FiltersListeners(
  val onFiltersClick: (Any) -> Unit,
  val onClearClick: (Any) -> Unit
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FiltersListeners) return false
    if (onFiltersClick != other.onFiltersClick) return false
    if (onClearClick != other.onClearClick) return false
    return true
  }
  override fun hashCode(): Int = (onFiltersClick.hashCode() * 31) + onClearClick.hashCode()
  override fun toString(): String = "FiltersListeners(onFiltersClick=$onFiltersClick, onClearClick=$onClearClick)"
}

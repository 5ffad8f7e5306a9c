/*
 * An event value carrying a HomeListKind; two instances are equal exactly when their kinds are
 * equal.
 */
package pl.obsalix.smaker.home


class ShowMoreClick(
  val type: HomeListKind
) : ViewEvent() {
  override fun equals(other: Any?): Boolean = this === other || other is ShowMoreClick && type == other.type
  override fun hashCode(): Int = type.hashCode()
  override fun toString(): String = "ShowMoreClick(type=$type)"
}

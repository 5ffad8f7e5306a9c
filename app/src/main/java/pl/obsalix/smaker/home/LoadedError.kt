/*
 * A view event carrying a load failure. Equality defers to the cause's equals, which for Throwable
 * is identity unless a subclass overrides it.
 */
package pl.obsalix.smaker.home


class LoadedError(val cause: Throwable) : ViewEvent() {
  override fun equals(other: Any?): Boolean = this === other || other is LoadedError && cause == other.cause
  override fun hashCode(): Int = cause.hashCode()
  override fun toString(): String = "LoadedError(cause=$cause)"
}

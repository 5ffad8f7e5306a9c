/*
 * A function object that always returns the wrapped HomeRootFragment, typed as Any.
 */
package pl.obsalix.smaker.home

class FragmentProducer(
  private val fragment: HomeRootFragment
) : () -> Any {
  override fun invoke() = fragment
}

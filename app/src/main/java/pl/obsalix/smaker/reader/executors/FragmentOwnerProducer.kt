/*
 * Returns the fragment it was built with, typed as Any, so that ViewModelStoreOwnerProducer can
 * cast it.
 */
package pl.obsalix.smaker.reader.executors

class FragmentOwnerProducer(private val thisViewModels: ExecutorsListFragment) : () -> Any {
    override fun invoke(): Any {
        return thisViewModels
    }
}

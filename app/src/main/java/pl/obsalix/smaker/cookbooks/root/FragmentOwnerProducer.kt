/*
 * Returns the same fragment on every call, typed as Any.
 */
package pl.obsalix.smaker.cookbooks.root

internal class FragmentOwnerProducer(
    private val fragment: CookBooksRootFragment
): () -> Any {

    override fun invoke(): Any {
        return fragment
    }
}

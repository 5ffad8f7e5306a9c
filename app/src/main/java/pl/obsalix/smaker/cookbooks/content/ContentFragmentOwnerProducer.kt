/*
 * Function object that always returns the fragment it was built with, typed as Any.
 */
package pl.obsalix.smaker.cookbooks.content

@Suppress("SpellCheckingInspection")
class ContentFragmentOwnerProducer(private val ownerFragment: CookBookContentFragment) : () -> Any {

    override fun invoke(): Any = ownerFragment

}

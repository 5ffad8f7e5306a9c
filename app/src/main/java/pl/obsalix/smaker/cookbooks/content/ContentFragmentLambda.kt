/*
 * Runs one of three fragment lambdas chosen by kind. Kind 0 builds the view-model factory from the
 * fragment's argument bundle. Kind 1 scrolls the recycler to the top. Any other kind builds the
 * adapter with callbacks 0, 1 and 2 for item, save and author clicks.
 */
package pl.obsalix.smaker.cookbooks.content

import app.binding.CookBookContentBinding

class ContentFragmentLambda(private val fragment: CookBookContentFragment, private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> CookBookContentViewModelFactory(
                fragment,
                (fragment.contentViewModelLazy.value as CookBookContentFragmentArgs).contentBundle,
                0
            )
            1 -> {
                (fragment.binding!! as CookBookContentBinding).recyclerView.scrollToPosition(0)
                Unit
            }
            else -> CookBookContentAdapter(
                (fragment.contentViewModelLazy.value as CookBookContentFragmentArgs).contentBundle.cookbook,
                ContentTypeResolver(),
                fragment,
                ContentCallback(fragment, 0),
                ContentCallback(fragment, 1),
                ContentCallback(fragment, 2)
            )
        }
    }
}

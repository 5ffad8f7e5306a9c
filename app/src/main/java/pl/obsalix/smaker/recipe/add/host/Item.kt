/*
 * Pairs a fragment step with its data and a lazily computed content value.
 */
package pl.obsalix.smaker.recipe.add.host

import pl.obsalix.smaker.articles.DispatchFunction

data class Item(
    val type: FragmentStep,
    val data: Any?,
) {
    val lazyContent = lazy(DispatchFunction(this, 28))
}

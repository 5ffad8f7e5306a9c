/*
 * Turns a clicked value into a call on the host adapter's listeners. Kind 0 calls onItemClick with
 * HomeTab.LATEST, kind 1 calls onAuthorClick, and any other kind calls onItemSaveClick.
 */
package home.items

import pl.obsalix.backend.pojo.preview.recipe.RecipePreview
import pl.obsalix.backend.pojo.user.User
import pl.obsalix.smaker.home.HomeTab
import pl.obsalix.smaker.profile.MultiSectionAdapter

class HomeActionDispatcher(val host: MultiSectionAdapter, val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(data: Any?): Any? {
        when(kind) {
            // A null listeners group makes the click a no-op, and data of the wrong type throws
            // ClassCastException.
            0 -> { host.listeners?.onItemClick?.invoke(data as RecipePreview, HomeTab.LATEST) }
            1 -> { host.listeners?.onAuthorClick?.invoke(data as User) }
            else -> { host.listeners?.onItemSaveClick?.invoke(data as RecipePreview) }
        }
        // Always returns Unit, whatever the callbacks did.
        return Unit
    }
}

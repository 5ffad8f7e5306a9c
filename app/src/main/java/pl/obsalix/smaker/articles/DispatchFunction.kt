/*
 * Packs many small callbacks into one function class. Each instance stores a kind number and a
 * target object. invoke switches on the kind, casts the target to the type that kind expects, and
 * either acts on it or returns a derived value. Value kinds return stable item keys. Action kinds
 * show sheets, launch a coroutine or go back, then return Unit. Kind and target must match, since every branch
 * casts.
 */
package pl.obsalix.smaker.articles

import androidx.paging.PagingDataAdapter as u3_2

import app.navigation2.NavigationFragment
import pl.obsalix.smaker.bottomsheet.content.ContentBottomSheet2
import pl.obsalix.smaker.bottomsheet.content.ShoppingSync
import pl.obsalix.smaker.bottomsheet.photo.PhotoBottomSheet
import pl.obsalix.smaker.bottomsheet.photo.PhotoFetchCoroutine
import pl.obsalix.smaker.notification.list.NotificationListFragment
import pl.obsalix.smaker.notification.list.NotificationListState
import pl.obsalix.smaker.profile.MultiSectionAdapter
import pl.obsalix.smaker.profile.ProfileDestination
import pl.obsalix.smaker.profile.ProfileRootEventForwarder
import pl.obsalix.smaker.reader.executors.Item
import pl.obsalix.smaker.recipe.add.host.FragmentStep
import pl.obsalix.smaker.recipe.add.host.Item as HostItem
import app.recipe.ocr.ActionBottomSheet

// Runs the callback selected by [kind] on [target].
internal class DispatchFunction : () -> Any {

    private val kind: Int
    private val target: Any

    /**
     * Stores only the adapter as target; the navigation fragment is accepted but not kept.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(navigationFragment: NavigationFragment, adapter: u3_2<*, *>, kind: Int) {
        this.kind = kind
        this.target = adapter
    }

    constructor(target: Any, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * The result type depends on kind: an item key, or Unit from the shared
     * return at the end.
     */
    override fun invoke(): Any {
        val unit = Unit
        val item = target
        // A target of the wrong type for its kind throws ClassCastException at the cast.
        when (kind) {
            2 -> {
                (item as ContentBottomSheet2).apply {
                    showSheet(ActionBottomSheet(ShoppingSync(this, 1), 11))
                }
            }
            3 -> {
                (item as PhotoBottomSheet).apply {
                    // Runs PhotoFetchCoroutine again in the scope of the same sheet.
                    runInScope { PhotoFetchCoroutine(this@apply).fetch() }
                }
            }
            14 -> {
                (item as NotificationListFragment).viewModel
                    .handleAction(NotificationListState.back)
            }
            18 -> {
                item as MultiSectionAdapter
                (item.callback as ProfileRootEventForwarder).invoke(ProfileDestination.Login)
            }
            23 -> {
                // Executor rows key by their user's localId.
                return (item as Item).data.localId
            }
            28 -> {
                return when ((item as HostItem).type) {
                    // Wizard steps map to keys 1 through 4 in step order.
                    FragmentStep.BasicInformation -> 1L
                    FragmentStep.Ingredients -> 2L
                    FragmentStep.PreparationSteps -> 3L
                    FragmentStep.AdditionalInformation -> 4L
                }
            }
        }
        // Reached only by action branches, which return no value of their own.
        return unit
    }
}

/*
 * Passes a callback value on to the fragment's view model: kind 0 treats it as an Int and sends a
 * NotificationsCountUpdate, while any other kind casts it to ProfileDestination and sends an ItemClick.
 */
package pl.obsalix.smaker.profile

class ProfileRootEventForwarder(val fragment: ProfileRootFragment, val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val count = p1 as Int
                val viewModel = fragment.viewModel
                viewModel.handleAction(NotificationsCountUpdate(count))
            }

            else -> {
                p1 as ProfileDestination
                val viewModel = fragment.viewModel
                viewModel.handleAction(ItemClick(p1))
            }
        }
    }
}

/*
 * Returns the fragment itself, typed as Any?, matching ViewModelOwnerLambda's producer parameter.
 */
package pl.obsalix.smaker.notification.list

internal class FragmentOwnerProducer(private val fragment: NotificationListFragment): () -> Any? {

    override fun invoke() = fragment as Any?
}

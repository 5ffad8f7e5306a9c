/*
 * Supplies the settings fragment itself as the view model owner, typed as Any.
 */
package pl.obsalix.smaker.settings

class FragmentOwnerProducer(
    private val fragment: SettingsFragment) : () -> Any {

    override fun invoke(): Any {
        return fragment
    }
}

/*
 * Function object that always returns the crop fragment it was built with.
 */
package pl.obsalix.smaker.crop

import androidx.fragment.app.Fragment

internal class CropImageFragmentOwnerProducer(
    private val fragment: CropImageFragment
) : () -> Fragment {
    override fun invoke() = fragment
}

/*
 * Supplies the same ContentsSliderFragment every time a Fragment owner is requested; invoke always
 * returns the instance given at construction.
 */
package pl.obsalix.smaker.reader.slider

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class ContentsSliderFragmentOwnerProducer(
    private val fragment: ContentsSliderFragment
) : Lambda<Fragment>(0),
    () -> Fragment {
    override fun invoke(): Fragment = fragment
}

/*
 * Result event carrying the author User for a profile click in the slider.
 */
package pl.obsalix.smaker.reader.slider

import pl.obsalix.backend.pojo.user.User

data class OnUserProfileClicked(
    val author: User
) : SliderState(0)

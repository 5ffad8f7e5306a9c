/*
 * Content event carrying the type of add button that was clicked.
 */
package pl.obsalix.smaker.profile.myprofile

import app.profile.content.AddButtonType

data class OnButtonClick(val button: AddButtonType) : MyProfileEvent()

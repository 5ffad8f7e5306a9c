/*
 * Event raised with the content preview the user asked to save.
 */
package pl.obsalix.smaker.profile.myprofile

import pl.obsalix.backend.pojo.preview.ContentPreview

data class SaveClick(val data: ContentPreview) : MyProfileEvent()

/*
 * Event for a tapped content preview, printed by toString as OnItemClicked.
 */
package pl.obsalix.smaker.profile.myprofile

import pl.obsalix.backend.pojo.preview.ContentPreview

data class OnContentPreviewClicked(val preview: ContentPreview) : MyProfileEvent() {
    override fun toString(): String = "OnItemClicked(preview=$preview)"
}

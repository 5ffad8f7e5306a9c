/*
 * Effect carrying the content preview to save, sent in answer to SaveClick.
 */
package pl.obsalix.smaker.profile.myprofile

import pl.obsalix.backend.pojo.preview.ContentPreview

data class ContentSave(val item: ContentPreview) : MyProfileFilterState()

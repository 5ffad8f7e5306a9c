/*
 * Data event carrying the single content preview whose save was requested.
 */
package pl.obsalix.smaker.home

import pl.obsalix.backend.pojo.preview.ContentPreview

data class ItemSaveClick(val item: ContentPreview) : ViewEvent()

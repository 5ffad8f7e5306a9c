package pl.obsalix.smaker.recipe.add.host

import pl.obsalix.smaker.recipe.add.host.HostFormEvent
import pl.obsalix.smaker.bottomsheet.photo.PhotoSource

/**
 * An Add Photo button for OCR was clicked.
 *
 * @property imageRequest Source of the photo to add.
 */
data class OnOcrAddPhotoClick(val imageRequest: PhotoSource) : HostFormEvent()

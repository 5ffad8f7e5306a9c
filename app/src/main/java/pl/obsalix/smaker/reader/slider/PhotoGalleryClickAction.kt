/*
 * Slider state for a photo gallery click, holding the bundle needed to open the executors gallery;
 * actions with equal bundles compare equal.
 */
package pl.obsalix.smaker.reader.slider

import pl.obsalix.smaker.reader.gallery.ExecutorsPhotoGalleryBundle

data class PhotoGalleryClickAction(
    val executorsPhotoGalleryBundle: ExecutorsPhotoGalleryBundle
) : SliderState() {
    override fun toString(): String {
        return "PhotoGalleryImageOrPlaceholderClick(executorsPhotoGalleryBundle=$executorsPhotoGalleryBundle)"
    }
}

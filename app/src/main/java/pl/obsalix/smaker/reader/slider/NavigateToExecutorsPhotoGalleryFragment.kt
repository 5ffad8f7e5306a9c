/*
 * SliderEvent carrying an ExecutorsPhotoGalleryBundle for navigating to the executors photo
 * gallery.
 */
package pl.obsalix.smaker.reader.slider

import pl.obsalix.smaker.reader.gallery.ExecutorsPhotoGalleryBundle

data class NavigateToExecutorsPhotoGalleryFragment(
    val executorsPhotoGalleryBundle: ExecutorsPhotoGalleryBundle
) : SliderEvent()

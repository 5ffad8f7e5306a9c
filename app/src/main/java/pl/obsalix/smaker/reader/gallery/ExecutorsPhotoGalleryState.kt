/*
 * State of the executors' photo gallery: the paged gallery items with their database, or null
 * before the first page stream arrives.
 */
package pl.obsalix.smaker.reader.gallery

data class ExecutorsPhotoGalleryState(val galleryData: GalleryPagingData?)

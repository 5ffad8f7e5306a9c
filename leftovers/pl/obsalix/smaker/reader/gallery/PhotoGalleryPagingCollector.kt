/*
 * Submits the paging data held in a GalleryPagingData to the fragment's paging adapter, and
 * collect suspends while it does.
 */
package pl.obsalix.smaker.reader.gallery

class PhotoGalleryPagingCollector(
    private val fragment: ExecutorsPhotoGalleryFragment,
    private val data: GalleryPagingData
) {
    suspend fun collect() {
        fragment.pagingAdapter.submitData(data.pagingData)
    }
}

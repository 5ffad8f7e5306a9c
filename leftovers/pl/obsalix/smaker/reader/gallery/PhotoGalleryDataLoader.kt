/*
 * Puts new paging data into the view model's state, pairing it with whatever database the shared
 * reference holds at call time.
 */
package pl.obsalix.smaker.reader.gallery

import androidx.paging.PagingData
import kotlin.jvm.internal.Ref
import pl.obsalix.backend.pojo.content.comment.ImageComment
import pl.obsalix.backend.pojo.database.ItemsDatabase

class PhotoGalleryDataLoader(
    private val viewModel: GalleryViewModel,
    private val db: Ref.ObjectRef<ItemsDatabase>
) {
    suspend fun load(pagingData: PagingData<ImageComment>) {
        // The current state is cast to ExecutorsPhotoGalleryState, so any other state type throws,
        // and copy keeps every other field unchanged.
        viewModel.setState(
            (viewModel.getState() as ExecutorsPhotoGalleryState).copy(
                galleryData = GalleryPagingData(db.element, pagingData)
            )
        )
    }
}

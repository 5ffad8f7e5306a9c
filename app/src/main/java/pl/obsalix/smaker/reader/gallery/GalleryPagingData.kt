/*
 * Carries the PagingData that the fragment submits to its adapter; the database argument is taken
 * at construction but not kept as a property.
 */
package pl.obsalix.smaker.reader.gallery

import androidx.paging.PagingData
import pl.obsalix.backend.pojo.database.ItemsDatabase

class GalleryPagingData(
    database: ItemsDatabase,
    val pagingData: PagingData<GalleryItem>
)

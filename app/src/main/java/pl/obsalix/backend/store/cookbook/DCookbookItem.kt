/*
 * ObjectBox entity of the signed-out cookbook: one saved content, kept as its source id and
 * ContentType (stored as the type's numeric id by ContentTypeConverter).
 */
package pl.obsalix.backend.store.cookbook

import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import pl.obsalix.backend.pojo.ContentType
import pl.obsalix.backend.pojo.preview.ContentIdentifier
import pl.obsalix.backend.store.converter.ContentTypeConverter

@Entity
data class DCookbookItem(
    @Id var dbId: Long = 0,
    var sourceId: Long = 0,
    @Convert(converter = ContentTypeConverter::class, dbType = Long::class)
    var type: ContentType? = null,
) {
    // Throws if the stored type id matched no ContentType.
    fun toContentIdentifier(): ContentIdentifier = ContentIdentifier(sourceId, type!!)
}

/*
 * One gallery row, pairing a row type with its payload. Rows of the same type whose payloads have
 * equal hash codes share a key, and a null payload hashes to 0.
 */
package pl.obsalix.smaker.reader.gallery

data class GalleryItem(
    val type: GalleryItemType,
    val data: Any?
) {
    // Identity used by the diff callback to match rows.
    val key: String by lazy { "${type.name}_${data.hashCode()}" }

    override fun toString(): String = "Item(type=$type, data=$data)"
}

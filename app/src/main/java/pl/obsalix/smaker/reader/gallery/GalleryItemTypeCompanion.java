/*
 * Empty type whose instance serves as GalleryItemType's Companion.
 */
package pl.obsalix.smaker.reader.gallery;

public final class GalleryItemTypeCompanion {
}

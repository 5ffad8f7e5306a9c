/*
 * Ordinal-indexed table that maps CommentWithUser to 1 and Image to 2 for switch statements.
 * Placeholder is not listed, so its slot keeps 0.
 */
package pl.obsalix.smaker.reader.gallery;

public abstract class GalleryItemTypeSwitchMap {
    public static final int[] $SwitchMap$pl$obsalix$smaker$reader$gallery$GalleryItemType;

    static {
        int[] itemTypeMap = new int[GalleryItemType.values().length];
        try {
            itemTypeMap[GalleryItemType.CommentWithUser.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            itemTypeMap[GalleryItemType.Image.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$pl$obsalix$smaker$reader$gallery$GalleryItemType = itemTypeMap;
    }
}

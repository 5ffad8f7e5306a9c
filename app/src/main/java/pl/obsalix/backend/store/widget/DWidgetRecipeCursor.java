/*
 * Writes DWidgetRecipe objects through the store's cursor. put leaves out null properties, packs
 * the rest into one collect call, and stores the returned id back on the entity.
 */
package pl.obsalix.backend.store.widget;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.IdGetter;

/**
 * Cursor class for {@link DWidgetRecipe}. Implements put and getId operations on properties.
 */
public final class DWidgetRecipeCursor extends Cursor<DWidgetRecipe> {

    public final static IdGetter<DWidgetRecipe> columnTypes = DWidgetRecipeInfo.propertyFactory;
    /**
     * sourceId is a primitive long, so put always writes it and never checks it for null.
     */
    public final static int sourceIdColumn = DWidgetRecipeInfo.sourceIdProperty.id;
    public final static int titleColumn = DWidgetRecipeInfo.titleProperty.id;
    public final static int categoryColumn = DWidgetRecipeInfo.categoryProperty.id;
    public final static int imageIdColumn = DWidgetRecipeInfo.imageIdProperty.id;
    public final static int updateDateTimeColumn = DWidgetRecipeInfo.updateDateTimeProperty.id;

    public DWidgetRecipeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DWidgetRecipeInfo.INSTANCE, boxStore);
    }

    @Override
    public final long getId(DWidgetRecipe entity) {
        return entity.getDbId();
    }

    @Override
    public final long put(DWidgetRecipe entity) {
        String title = entity.getTitle();
        // A column id of 0 marks the slot as absent, so a null title is left out instead of
        // written.
        int titleColumn = title != null ? DWidgetRecipeCursor.titleColumn : 0;
        String category = entity.getCategory();
        int categoryColumn = category != null ? DWidgetRecipeCursor.categoryColumn : 0;
        String imageId = entity.getImageId();
        int imageIdColumn = imageId != null ? DWidgetRecipeCursor.imageIdColumn : 0;
        Long updateDateTime = entity.getUpdateDateTime();
        // When updateDateTime is null, its column and value both become 0, so the unboxing below
        // never throws.
        int updateDateTimeColumn = updateDateTime != null ? DWidgetRecipeCursor.updateDateTimeColumn : 0;
        // Three string slots and two long slots are filled in that order; the fourth string slot
        // and every later numeric slot are passed with column 0.
        long id = super.collect313311(cursor, entity.getDbId(), 3, titleColumn, title, categoryColumn, category,
                imageIdColumn, imageId, 0, null, sourceIdColumn, entity.getSourceId(),
                updateDateTimeColumn, updateDateTime != null ? updateDateTime : 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the returned id back keeps getId matched to the stored row for later puts.
        entity.setDbId(id);
        return id;
    }
}

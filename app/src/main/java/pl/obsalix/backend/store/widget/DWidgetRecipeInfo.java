/*
 * Describes the DWidgetRecipe entity to the store: five typed property descriptors plus a dbId
 * entry, two factories, the entity class and its name. The cursor reads each descriptor's id to
 * pick its column.
 */
package pl.obsalix.backend.store.widget;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Entity metadata of {@link DWidgetRecipe}.
 */
public final class DWidgetRecipeInfo implements EntityInfo<DWidgetRecipe> {

    public static final IdGetter<DWidgetRecipe> propertyFactory = DWidgetRecipe::getDbId;

    /**
     * INSTANCE must be declared above the property fields, because static fields initialize in
     * textual order and each descriptor below receives it.
     */
    public static final DWidgetRecipeInfo INSTANCE = new DWidgetRecipeInfo();

    public static final Property<DWidgetRecipe> sourceIdProperty = new Property<>(INSTANCE, 1, 2, long.class, "sourceId");
    public static final Property<DWidgetRecipe> titleProperty = new Property<>(INSTANCE, 2, 3, String.class, "title");
    public static final Property<DWidgetRecipe> categoryProperty = new Property<>(INSTANCE, 3, 4, String.class, "category");
    public static final Property<DWidgetRecipe> imageIdProperty = new Property<>(INSTANCE, 4, 5, String.class, "imageId");
    public static final Property<DWidgetRecipe> updateDateTimeProperty = new Property<>(INSTANCE, 5, 6, Long.class, "updateDateTime");

    /**
     * dbId comes first, followed by the same descriptor objects held in the named fields.
     */
    public static final Property<DWidgetRecipe>[] allProperties = new Property[]{
            new Property<>(INSTANCE, 0, 1, long.class, "dbId", true, "dbId"),
            sourceIdProperty,
            titleProperty,
            categoryProperty,
            imageIdProperty,
            updateDateTimeProperty
    };

    public static final CursorFactory<DWidgetRecipe> entityFactory = DWidgetRecipeCursor::new;

    @Override
    public final IdGetter<DWidgetRecipe> getIdGetter() {
        return propertyFactory;
    }

    @Override
    public final Property<DWidgetRecipe>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public final Class<DWidgetRecipe> getEntityClass() {
        return DWidgetRecipe.class;
    }

    @Override
    public final String getEntityName() {
        return "DWidgetRecipe";
    }

    @Override
    public final CursorFactory<DWidgetRecipe> getCursorFactory() {
        return entityFactory;
    }

    @Override
    public final String getDbName() {
        // Returns the same name as getEntityName().
        return "DWidgetRecipe";
    }

    @Override
    public final int getEntityId() {
        return 4;
    }

    @Override
    public final Property<DWidgetRecipe> getIdProperty() {
        return allProperties[0];
    }
}

/*
 * Describes the DWidgetRecipe entity to the store: five typed property descriptors plus a dbId
 * entry, two factories, the entity class and its name. The cursor reads each descriptor's id to
 * pick its column.
 */
package pl.obsalix.backend.store.widget;

import app.widget.ObjectFactory;
import generated.PropertyFactory;
import yd.h_2;

/**
 * Entity metadata of {@link DWidgetRecipe}.
 */
public final class DWidgetRecipeInfo implements yd.b_2 {

    public static final PropertyFactory propertyFactory = new PropertyFactory(28);

    /**
     * INSTANCE must be declared above the property fields, because static fields initialize in
     * textual order and each descriptor below receives it.
     */
    public static final DWidgetRecipeInfo INSTANCE = new DWidgetRecipeInfo();

    public static final h_2 sourceIdProperty = new h_2(INSTANCE, 1, 2, long.class, "sourceId");
    public static final h_2 titleProperty = new h_2(INSTANCE, 2, 3, String.class, "title");
    public static final h_2 categoryProperty = new h_2(INSTANCE, 3, 4, String.class, "category");
    public static final h_2 imageIdProperty = new h_2(INSTANCE, 4, 5, String.class, "imageId");
    public static final h_2 updateDateTimeProperty = new h_2(INSTANCE, 5, 6, Long.class, "updateDateTime");

    /**
     * dbId comes first, followed by the same descriptor objects held in the named fields.
     */
    public static final h_2[] allProperties = new h_2[]{
            new h_2(INSTANCE, "dbId", "dbId"),
            sourceIdProperty,
            titleProperty,
            categoryProperty,
            imageIdProperty,
            updateDateTimeProperty
    };

    public static final ObjectFactory entityFactory = new ObjectFactory(28);

    @Override
    public final be.b_2 c() {
        return propertyFactory;
    }

    @Override
    public final h_2[] g() {
        return allProperties;
    }

    @Override
    public final Class i() {
        return DWidgetRecipe.class;
    }

    @Override
    public final String m() {
        return "DWidgetRecipe";
    }

    @Override
    public final be.a_2 n() {
        return entityFactory;
    }

    @Override
    public final String r() {
        // Returns the same name as m().
        return "DWidgetRecipe";
    }

    @Override
    public final int s() {
        return 4;
    }
}

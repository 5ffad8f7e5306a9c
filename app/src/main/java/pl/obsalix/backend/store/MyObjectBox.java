/*
 * Entry point of the app's ObjectBox store: builder() returns a BoxStoreBuilder that carries the
 * flat model of the four entities (DCookbookItem, DShoppingList, DShoppingListItem, DWidgetRecipe)
 * with the entity and property ids of their EntityInfo classes, and registers those infos.
 */
package pl.obsalix.backend.store;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.ModelBuilder.EntityBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

import pl.obsalix.backend.store.cookbook.DCookbookItemEntityInfo;
import pl.obsalix.backend.store.shopping.DShoppingListEntityInfo;
import pl.obsalix.backend.store.shopping.DShoppingListItemEntityInfo;
import pl.obsalix.backend.store.widget.DWidgetRecipeInfo;

/**
 * Hand-built model of the store; each entity, property and index id here must stay in step with
 * the EntityInfo classes that builder() registers.
 */
public class MyObjectBox {

    /**
     * The model bytes go into the BoxStoreBuilder first, then each entity's EntityInfo is
     * registered; callers such as AppStore add the Android context and call build().
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(DCookbookItemEntityInfo.INSTANCE);
        builder.entity(DShoppingListEntityInfo.INSTANCE);
        builder.entity(DShoppingListItemEntityInfo.INSTANCE);
        builder.entity(DWidgetRecipeInfo.INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // These record the highest entity, index and relation id used so far; a new one takes the
        // next id (entity 5, index 2, relation 1) instead of reusing one, and relation 0 means
        // none have been declared yet.
        modelBuilder.lastEntityId(4, 4810619266712209879L);
        modelBuilder.lastIndexId(1, 8855621070122551164L);
        modelBuilder.lastRelationId(0, 0L);

        EntityBuilder entityBuilder = modelBuilder.entity("DCookbookItem");
        // lastPropertyId repeats the id pair of the entity's last property, here type.
        entityBuilder.id(1, 4232453526153229933L).lastPropertyId(3, 495181458559214475L);
        // Objects are created with no arguments and their fields set afterwards, which is why
        // every Kotlin entity gives each constructor parameter a default.
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        // The store assigns dbId when an object is put with id 0.
        entityBuilder.property("dbId", PropertyType.Long).id(1, 507629518794903109L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("sourceId", PropertyType.Long).id(2, 2735430594596253402L)
                .flags(PropertyFlags.NOT_NULL);
        // The nullable ContentType is stored as a Long through its converter, so the column may
        // hold null.
        entityBuilder.property("type", PropertyType.Long).id(3, 495181458559214475L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.entityDone();

        // List ids are the server's ids, so they are assigned by the app rather than the store.
        entityBuilder = modelBuilder.entity("DShoppingList");
        entityBuilder.id(2, 7846393503064333607L).lastPropertyId(3, 6895916690544783296L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 7977094902132418406L)
                .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        entityBuilder.property("title", PropertyType.String).id(2, 6378116771619871944L);
        // Nullable Long, so a list without a creation time is stored as null and read back as 0 by
        // toShoppingList.
        entityBuilder.property("creationTime", PropertyType.Long).id(3, 6895916690544783296L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("DShoppingListItem");
        // Property 6 is the shoppingListId relation, whose index id 1 is the one lastIndexId
        // records.
        entityBuilder.id(3, 8302758444661581859L).lastPropertyId(6, 1283402620631199939L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 2291500204050209853L)
                .flags(PropertyFlags.ID);
        // remoteId keeps the server's item id, which toSyncItem and toShoppingListItem use as the
        // key.
        entityBuilder.property("remoteId", PropertyType.Long).id(2, 6651897217313896910L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("name", PropertyType.String).id(3, 4713237389307560807L);
        // checked is a primitive Boolean, so the column can never be null.
        entityBuilder.property("checked", PropertyType.Bool).id(4, 2762095404009590407L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("checkedModificationTime", PropertyType.Long).id(5, 1025106199892039575L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // shoppingListId has no field of its own: it is the target id of the shoppingList ToOne.
        entityBuilder.property("shoppingListId", "DShoppingList", "shoppingList", PropertyType.Relation)
                .id(6, 1283402620631199939L)
                .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED
                        | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO)
                .indexId(1, 8855621070122551164L);
        // The relation's index skips items whose list id is 0, so only items attached to a list
        // are indexed.
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("DWidgetRecipe");
        // Property 6, updateDateTime, is the last one, matching lastPropertyId.
        entityBuilder.id(4, 4810619266712209879L).lastPropertyId(6, 3588648195526780190L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("dbId", PropertyType.Long).id(1, 6310658654973322491L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("sourceId", PropertyType.Long).id(2, 3668009353643964172L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("title", PropertyType.String).id(3, 2425317929893769567L);
        entityBuilder.property("category", PropertyType.String).id(4, 7236862960741459774L);
        entityBuilder.property("imageId", PropertyType.String).id(5, 3661972739011976996L);
        entityBuilder.property("updateDateTime", PropertyType.Long).id(6, 3588648195526780190L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.entityDone();

        // The finished model is returned as bytes, which the BoxStoreBuilder constructor in
        // builder() takes.
        return modelBuilder.build();
    }
}

/*
 * Static ObjectBox metadata for DShoppingList, which has entity id 2, with the properties id,
 * title and the nullable creationTime. itemsRelation describes the list's items by way of each
 * DShoppingListItem's shoppingList ToOne, using a ShoppingListItemsTarget and a getter of
 * kind 1. DShoppingListCursor reads its property ids from here.
 */
package pl.obsalix.backend.store.shopping;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.relation.RelationInfo;

public final class DShoppingListEntityInfo implements EntityInfo<DShoppingList> {
	/**
	 * cursorFactory is set first, and DShoppingListItemEntityInfo reads it during its own static
	 * initialization, so it must stay ahead of anything that could start that initialization.
	 */
	public static final CursorFactory<DShoppingList> cursorFactory = DShoppingListCursor::new;
	public static final IdGetter<DShoppingList> idGetter = DShoppingList::getId;
	/**
	 * INSTANCE is created before the property fields and the relation, because each is built with
	 * it and static fields are set in textual order.
	 */
	public static final DShoppingListEntityInfo INSTANCE = new DShoppingListEntityInfo();
	public static final Property<DShoppingList> idProperty;
	public static final Property<DShoppingList> titleProperty;
	public static final Property<DShoppingList> creationTimeProperty;
	public static final Property<DShoppingList>[] properties;
	public static final RelationInfo<DShoppingList, DShoppingListItem> itemsRelation;

	static {
		idProperty = new Property<>(INSTANCE, 0, 1, long.class, "id", true, "id");
		titleProperty = new Property<>(INSTANCE, 1, 2, String.class, "title");
		// The boxed Long lets creationTime be null, which the cursor checks before unboxing.
		creationTimeProperty = new Property<>(INSTANCE, 2, 3, Long.class, "creationTime");
		properties = new Property[]{idProperty, titleProperty, creationTimeProperty};
		// Reads the shopping list item entity info so that its class gets initialized.
		CursorFactory<DShoppingListItem> itemCursorFactory = DShoppingListItemEntityInfo.cursorFactory;
		ShoppingListItemsTarget itemsTarget = new ShoppingListItemsTarget();
		// kind 1 still returns the item's shoppingList field, so the items relation is read from
		// the item side.
		ShoppingListItemToOneGetter toOneGetter = new ShoppingListItemToOneGetter(1);
		itemsRelation = new RelationInfo<>(INSTANCE, DShoppingListItemEntityInfo.INSTANCE, itemsTarget, DShoppingListItemEntityInfo.shoppingListIdProperty, toOneGetter);
	}

	@Override
	public final CursorFactory<DShoppingList> getCursorFactory() {
		return cursorFactory;
	}

	@Override
	public final Property<DShoppingList>[] getAllProperties() {
		return properties;
	}

	@Override
	public final String getDbName() {
		return "DShoppingList";
	}

	@Override
	public final Class<DShoppingList> getEntityClass() {
		return DShoppingList.class;
	}

	@Override
	public final int getEntityId() {
		return 2;
	}

	@Override
	public final String getEntityName() {
		return "DShoppingList";
	}

	@Override
	public final IdGetter<DShoppingList> getIdGetter() {
		return idGetter;
	}

	@Override
	public final Property<DShoppingList> getIdProperty() {
		return idProperty;
	}
}

/*
 * Static ObjectBox metadata for DShoppingListItem, which has entity id 3. Its properties are id,
 * remoteId, name, checked, the boxed and so nullable checkedModificationTime, and shoppingListId.
 * shoppingListRelation binds shoppingListId to each item's shoppingList ToOne through
 * ShoppingListItemToOneGetter. DShoppingListItemCursor takes its property ids from these fields,
 * and this class and DShoppingListEntityInfo read each other's cursorFactory during static
 * initialization.
 */
package pl.obsalix.backend.store.shopping;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.relation.RelationInfo;

public final class DShoppingListItemEntityInfo implements EntityInfo<DShoppingListItem> {
	public static final CursorFactory<DShoppingListItem> cursorFactory = DShoppingListItemCursor::new;
	public static final IdGetter<DShoppingListItem> idGetter = DShoppingListItem::getId;
	/**
	 * INSTANCE is created before the properties and the relation, because all of them are built
	 * with it and static fields are set in textual order.
	 */
	public static final DShoppingListItemEntityInfo INSTANCE = new DShoppingListItemEntityInfo();
	public static final Property<DShoppingListItem> idProperty;
	public static final Property<DShoppingListItem> remoteIdProperty;
	public static final Property<DShoppingListItem> nameProperty;
	public static final Property<DShoppingListItem> checkedProperty;
	public static final Property<DShoppingListItem> checkedModificationTimeProperty;
	public static final Property<DShoppingListItem> shoppingListIdProperty;
	public static final Property<DShoppingListItem>[] properties;
	public static final RelationInfo<DShoppingListItem, DShoppingList> shoppingListRelation;

	static {
		idProperty = new Property<>(INSTANCE, 0, 1, long.class, "id", true, "id");
		Class<Long> longType = long.class;
		remoteIdProperty = new Property<>(INSTANCE, 1, 2, longType, "remoteId");
		nameProperty = new Property<>(INSTANCE, 2, 3, String.class, "name");
		Class<Boolean> booleanType = boolean.class;
		checkedProperty = new Property<>(INSTANCE, 3, 4, booleanType, "checked");
		// Long.class rather than long makes the value nullable, which matches the cursor's null
		// check before unboxing.
		checkedModificationTimeProperty = new Property<>(INSTANCE, 4, 5, Long.class, "checkedModificationTime");
		// shoppingListId is the one property built with the longer constructor form, without
		// converter classes, and the relation below is keyed on it.
		shoppingListIdProperty = new Property<>(INSTANCE, 5, 6, longType, "shoppingListId", false, true, "shoppingListId", null, null);
		properties = new Property[]{idProperty, remoteIdProperty, nameProperty, checkedProperty, checkedModificationTimeProperty, shoppingListIdProperty};
		// Reads the shopping list entity info so that its class gets initialized.
		CursorFactory<DShoppingList> shoppingListCursorFactory = DShoppingListEntityInfo.cursorFactory;
		// The kind 0 getter returns the item's shoppingList field, as every kind does.
		ShoppingListItemToOneGetter toOneGetter = new ShoppingListItemToOneGetter(0);
		shoppingListRelation = new RelationInfo<>(INSTANCE, DShoppingListEntityInfo.INSTANCE, shoppingListIdProperty, toOneGetter);
	}

	@Override
	public final CursorFactory<DShoppingListItem> getCursorFactory() {
		return cursorFactory;
	}

	@Override
	public final Property<DShoppingListItem>[] getAllProperties() {
		return properties;
	}

	@Override
	public final String getDbName() {
		return "DShoppingListItem";
	}

	@Override
	public final Class<DShoppingListItem> getEntityClass() {
		return DShoppingListItem.class;
	}

	@Override
	public final int getEntityId() {
		return 3;
	}

	@Override
	public final String getEntityName() {
		return "DShoppingListItem";
	}

	@Override
	public final IdGetter<DShoppingListItem> getIdGetter() {
		return idGetter;
	}

	@Override
	public final Property<DShoppingListItem> getIdProperty() {
		return idProperty;
	}
}

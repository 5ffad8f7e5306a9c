/*
 * Static ObjectBox metadata for DShoppingListItem, which has entity id 3. Its properties are id,
 * remoteId, name, checked, the boxed and so nullable checkedModificationTime, and shoppingListId.
 * shoppingListRelation binds shoppingListId to each item's shoppingList ToOne through
 * ShoppingListItemToOneGetter. DShoppingListItemCursor takes its property ids from these fields,
 * and this class and DShoppingListEntityInfo read each other's cursorFactory during static
 * initialization.
 */
package pl.obsalix.backend.store.shopping;

import accessor.CursorCreator;
import accessor.EntityIdGetter;

import entity.EntityDescriptor;
import entity.EntityProperty;

import app.widget.ObjectFactory;
import app.widget.TextEditHelper;
import widget.WidgetProvider;

public final class DShoppingListItemEntityInfo implements EntityDescriptor {
	public static final TextEditHelper cursorFactory = new TextEditHelper(27);
	public static final WidgetProvider idGetter = new WidgetProvider(27);
	/**
	 * INSTANCE is created before the properties and the relation, because all of them are built
	 * with it and static fields are set in textual order.
	 */
	public static final DShoppingListItemEntityInfo INSTANCE = new DShoppingListItemEntityInfo();
	public static final EntityProperty remoteIdProperty;
	public static final EntityProperty nameProperty;
	public static final EntityProperty checkedProperty;
	public static final EntityProperty checkedModificationTimeProperty;
	public static final EntityProperty shoppingListIdProperty;
	public static final EntityProperty[] properties;
	public static final io.objectbox.relation.c_2 shoppingListRelation;

	static {
		EntityProperty property = new EntityProperty(INSTANCE, "id", "id");
		Class<Long> longType = long.class;
		remoteIdProperty = new EntityProperty(INSTANCE, 1, 2, longType, "remoteId");
		nameProperty = new EntityProperty(INSTANCE, 2, 3, String.class, "name");
		Class<Boolean> booleanType = boolean.class;
		checkedProperty = new EntityProperty(INSTANCE, 3, 4, booleanType, "checked");
		// Long.class rather than long makes the value nullable, which matches the cursor's null
		// check before unboxing.
		checkedModificationTimeProperty = new EntityProperty(INSTANCE, 4, 5, Long.class, "checkedModificationTime");
		// shoppingListId is the one property built with the longer constructor form, without
		// converter classes, and the relation below is keyed on it.
		shoppingListIdProperty = new EntityProperty(INSTANCE, 5, 6, longType, "shoppingListId", false, true, "shoppingListId", null, null);
		properties = new EntityProperty[]{property, remoteIdProperty, nameProperty, checkedProperty, checkedModificationTimeProperty, shoppingListIdProperty};
		// Reads the shopping list entity info so that its class gets initialized.
		ObjectFactory shoppingListCursorFactory = DShoppingListEntityInfo.cursorFactory;
		// The kind 0 getter returns the item's shoppingList field, as every kind does.
		ShoppingListItemToOneGetter toOneGetter = new ShoppingListItemToOneGetter(0);
		shoppingListRelation = new io.objectbox.relation.c_2(INSTANCE, shoppingListIdProperty, toOneGetter);
	}

	@Override
	public final CursorCreator getCursorFactory() {
		return cursorFactory;
	}

	@Override
	public final EntityProperty[] getAllProperties() {
		return properties;
	}

	@Override
	public final String getDbName() {
		return "DShoppingListItem";
	}

	@Override
	public final Class getEntityClass() {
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
	public final EntityIdGetter getIdGetter() {
		return idGetter;
	}
}

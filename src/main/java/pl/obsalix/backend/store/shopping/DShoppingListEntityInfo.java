/*
 * Static ObjectBox metadata for DShoppingList, which has entity id 2, with the properties id,
 * title and the nullable creationTime. itemsRelation describes the list's items by way of each
 * DShoppingListItem's shoppingList ToOne, using an empty ShoppingListItemsTarget and a getter of
 * kind 1. DShoppingListCursor reads its property ids from here.
 */
package pl.obsalix.backend.store.shopping;

import accessor.CursorCreator;
import accessor.EntityIdGetter;

import entity.EntityDescriptor;
import entity.EntityProperty;

import app.widget.ObjectFactory;
import app.widget.TextEditHelper;
import app.widget.WidgetTask;

public final class DShoppingListEntityInfo implements EntityDescriptor {
	/**
	 * cursorFactory is set first, and DShoppingListItemEntityInfo reads it during its own static
	 * initialization, so it must stay ahead of anything that could start that initialization.
	 */
	public static final ObjectFactory cursorFactory = new ObjectFactory(27);
	public static final WidgetTask idGetter = new WidgetTask(28);
	/**
	 * INSTANCE is created before the property fields and the relation, because each is built with
	 * it and static fields are set in textual order.
	 */
	public static final DShoppingListEntityInfo INSTANCE = new DShoppingListEntityInfo();
	public static final EntityProperty titleProperty;
	public static final EntityProperty creationTimeProperty;
	public static final EntityProperty[] properties;
	public static final io.objectbox.relation.c_2 itemsRelation;

	static {
		EntityProperty property = new EntityProperty(INSTANCE, "id", "id");
		titleProperty = new EntityProperty(INSTANCE, 1, 2, String.class, "title");
		// The boxed Long lets creationTime be null, which the cursor checks before unboxing.
		creationTimeProperty = new EntityProperty(INSTANCE, 2, 3, Long.class, "creationTime");
		properties = new EntityProperty[]{property, titleProperty, creationTimeProperty};
		// Reads the shopping list item entity info so that its class gets initialized.
		TextEditHelper itemCursorFactory = DShoppingListItemEntityInfo.cursorFactory;
		ShoppingListItemsTarget itemsTarget = new ShoppingListItemsTarget();
		// kind 1 still returns the item's shoppingList field, so the items relation is read from
		// the item side.
		ShoppingListItemToOneGetter toOneGetter = new ShoppingListItemToOneGetter(1);
		itemsRelation = new io.objectbox.relation.c_2(INSTANCE, itemsTarget, toOneGetter);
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
		return "DShoppingList";
	}

	@Override
	public final Class getEntityClass() {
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
	public final EntityIdGetter getIdGetter() {
		return idGetter;
	}
}

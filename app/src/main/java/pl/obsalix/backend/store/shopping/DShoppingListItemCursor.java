/*
 * ObjectBox cursor that writes DShoppingListItem entities. put first writes the parent list
 * through a DShoppingList cursor when the shoppingList relation calls for it, so that the list's
 * id exists before the item stores it. Next it packs name, remoteId, the nullable
 * checkedModificationTime, shoppingListId and checked into one native collect call. Finally it
 * writes back the assigned id and the box store.
 */
package pl.obsalix.backend.store.shopping;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.IdGetter;
import io.objectbox.relation.ToOne;

public final class DShoppingListItemCursor extends Cursor<DShoppingListItem> {

	public static final IdGetter<DShoppingListItem> idGetter = DShoppingListItemEntityInfo.idGetter;
	public static final int remoteIdPropertyId = DShoppingListItemEntityInfo.remoteIdProperty.id;
	public static final int namePropertyId = DShoppingListItemEntityInfo.nameProperty.id;
	public static final int checkedPropertyId = DShoppingListItemEntityInfo.checkedProperty.id;
	public static final int checkedModificationTimePropertyId = DShoppingListItemEntityInfo.checkedModificationTimeProperty.id;
	public static final int shoppingListIdPropertyId = DShoppingListItemEntityInfo.shoppingListIdProperty.id;

	public DShoppingListItemCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
		super(transaction, cursorHandle, DShoppingListItemEntityInfo.INSTANCE, boxStore);
	}

	@Override
	public final long getId(DShoppingListItem entity) {
		DShoppingListItem itemToDb = (DShoppingListItem) entity;
		idGetter.getClass();
		return itemToDb.getId();
	}

	@Override
	public final long put(DShoppingListItem entity) {
		DShoppingListItem itemToDb = (DShoppingListItem) entity;

		// Puts a pending target of the shopping list relation first, so that its id is known.
		ToOne<DShoppingList> shoppingList = itemToDb.shoppingList;
		BoxStore boxStore = this.boxStoreForEntities;
		if (shoppingList != null && shoppingList.internalRequiresPutTarget()) {
			Cursor<DShoppingList> cursor = getRelationTargetCursor(DShoppingList.class);

			// The finally block closes the list cursor even if writing the relation throws.
			try {
				shoppingList.internalPutTarget(cursor);
			} finally {
				cursor.close();
			}
		}

		String name = itemToDb.getName();
		// A property id of 0 leaves the slot unused, so a null name or modification time is not
		// written.
		int textValue = name != null ? namePropertyId : 0;
		Long checkedModificationTime = itemToDb.getCheckedModificationTime();
		int timeValue = checkedModificationTime != null ? checkedModificationTimePropertyId : 0;

		long id = itemToDb.getId();
		long remoteId = itemToDb.getRemoteId();
		// Despite its name, textValue1 holds the modification time, which is unboxed only when it
		// is non-null.
		long textValue1 = timeValue != 0 ? checkedModificationTime.longValue() : 0L;
		long shoppingListId = itemToDb.shoppingList.getTargetId();
		// The checked flag is stored as an int, with 1 for true and 0 for false.
		int boolToValue = itemToDb.isChecked() ? 1 : 0;
		// name takes the first string slot, remoteId, the time and shoppingListId take long slots,
		// and checked takes an int slot; the remaining pairs with id 0 are unused.
		long result = Cursor.collect313311(cursor, id, 3, textValue, name, 0, null, 0, null, 0, null, remoteIdPropertyId, remoteId, timeValue, textValue1, shoppingListIdPropertyId, shoppingListId, checkedPropertyId, boolToValue, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
		itemToDb.setId(result);
		itemToDb.__boxStore = boxStore;

		return result;
	}
}

/*
 * ObjectBox cursor that writes DShoppingList entities. put first stores title and creationTime,
 * both of which may be null, through one native collect call. It then writes back the returned id
 * and the box store. After that, if the items relation needs it, a cursor for DShoppingListItem is
 * opened in the same transaction and the relation is written through it.
 */
package pl.obsalix.backend.store.shopping;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.IdGetter;
import io.objectbox.relation.ToMany;

public final class DShoppingListCursor extends Cursor<DShoppingList> {

	public static final IdGetter<DShoppingList> idGetter = DShoppingListEntityInfo.idGetter;
	public static final int titlePropertyId = DShoppingListEntityInfo.titleProperty.id;
	public static final int creationTimePropertyId = DShoppingListEntityInfo.creationTimeProperty.id;

	public DShoppingListCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
		super(transaction, cursorHandle, DShoppingListEntityInfo.INSTANCE, boxStore);
	}

	@Override
	public final long getId(DShoppingList entity) {
		DShoppingList listToDb = (DShoppingList) entity;
		idGetter.getClass();
		return listToDb.getId();
	}

	@Override
	public final long put(DShoppingList entity) {
		DShoppingList listToDb = (DShoppingList) entity;

		String title = listToDb.getTitle();
		// A property id of 0 marks the slot as unused, so a null title or creationTime is left out
		// instead of being stored.
		int textValue = title != null ? titlePropertyId : 0;
		Long creationTime = listToDb.getCreationTime();
		int timeValue = creationTime != null ? creationTimePropertyId : 0;

		long id = listToDb.getId();
		// creationTime is unboxed only when it is non-null, which avoids a NullPointerException.
		long j = timeValue != 0 ? creationTime.longValue() : 0L;
		long result = Cursor.collect313311(this.cursor, id, 3, textValue, title, 0, null, 0, null, 0, null, timeValue, j, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
		listToDb.setId(result);
		BoxStore boxStore = this.boxStoreForEntities;
		listToDb.__boxStore = boxStore;

		// Writes pending changes of the items relation through a cursor of the item entity.
		ToMany<DShoppingListItem> items = listToDb.items;
		// This runs after setId, so the list already carries its id when its items relation is
		// written.
		if (items != null && items.internalCheckApplyToDbRequired()) {
			// try-with-resources closes the item cursor even if writing the relation throws.
			try (Cursor<DShoppingListItem> cursor = getRelationTargetCursor(DShoppingListItem.class)) {
				items.internalApplyToDb(this, cursor);
			}
		}
		return result;
	}
}

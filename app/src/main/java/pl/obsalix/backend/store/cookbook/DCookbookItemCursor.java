/*
 * ObjectBox cursor that writes DCookbookItem entities using the property ids held by
 * DCookbookItemEntityInfo. put flattens an item into one native collect call, with sourceId as a
 * long and type turned into its id by ContentTypeConverter. It then writes the returned id back
 * into the item.
 */
package pl.obsalix.backend.store.cookbook;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.IdGetter;

import pl.obsalix.backend.pojo.ContentType;
import pl.obsalix.backend.store.converter.ContentTypeConverter;

public final class DCookbookItemCursor extends Cursor<DCookbookItem> {
	public static final IdGetter<DCookbookItem> idGetter = DCookbookItemEntityInfo.idGetter;
	public static final int sourceIdPropertyId = DCookbookItemEntityInfo.sourceIdProperty.id;
	public static final int typePropertyId = DCookbookItemEntityInfo.typeProperty.id;

	public final ContentTypeConverter typeConverter = new ContentTypeConverter();

	public DCookbookItemCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
		super(transaction, cursorHandle, DCookbookItemEntityInfo.INSTANCE, boxStore);
	}

	@Override
	public final long getId(DCookbookItem entity) {
		DCookbookItem cookbookItem = (DCookbookItem) entity;
		idGetter.getClass();
		return cookbookItem.getDbId();
	}

	@Override
	public final long put(DCookbookItem entity) {
		DCookbookItem cookbookItem = (DCookbookItem) entity;

		ContentType type = cookbookItem.getType();
		// A property id of 0 marks a slot as unused, like the trailing 0 pairs, so a null type
		// writes no value.
		int typeId = type != null ? typePropertyId : 0;

		long dbId = cookbookItem.getDbId();
		long sourceId = cookbookItem.getSourceId();
		// The converter is called only when type is non-null, so unboxing its result cannot meet a
		// null.
		long typeValue = typeId != 0 ? typeConverter.convertToDatabaseValue(type).longValue() : 0L;
		long collectedId = Cursor.collect004000(this.cursor, dbId, 3, sourceIdPropertyId, sourceId,
				typeId, typeValue, 0, 0L, 0, 0L);
		// Writing the id back means a new item, whose id is 0 under the ObjectBox convention,
		// carries its assigned id afterwards.
		cookbookItem.setDbId(collectedId);
		return collectedId;
	}
}

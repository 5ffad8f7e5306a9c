/*
 * Static ObjectBox metadata for DCookbookItem, which has entity id 1 and uses the same name for
 * its database and its entity. It declares three properties: dbId, the long sourceId, and type,
 * which is stored as a long and converted to ContentType by ContentTypeConverter.
 * DCookbookItemCursor reads the property ids it needs from here.
 */
package pl.obsalix.backend.store.cookbook;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import pl.obsalix.backend.pojo.ContentType;
import pl.obsalix.backend.store.converter.ContentTypeConverter;

public final class DCookbookItemEntityInfo implements EntityInfo<DCookbookItem> {
	public static final CursorFactory<DCookbookItem> cursorFactory = DCookbookItemCursor::new;
	public static final IdGetter<DCookbookItem> idGetter = DCookbookItem::getDbId;
	/**
	 * INSTANCE must be created before the property fields below, because each one is built with it
	 * and static fields are set in textual order; if it were moved later they would receive null.
	 */
	public static final DCookbookItemEntityInfo INSTANCE = new DCookbookItemEntityInfo();
	public static final Property<DCookbookItem> dbIdProperty = new Property<>(DCookbookItemEntityInfo.INSTANCE, 0, 1, long.class, "dbId", true, "dbId");
	public static final Property<DCookbookItem> sourceIdProperty;
	public static final Property<DCookbookItem> typeProperty;
	public static final Property<DCookbookItem>[] properties;

	static {
		Class<Long> longType = long.class;
		sourceIdProperty = new Property<>(INSTANCE, 1, 2, longType, "sourceId");
		typeProperty = new Property<>(INSTANCE, 2, 3, longType, "type", false, false, "type", ContentTypeConverter.class, ContentType.class);
		// The array lists dbId, sourceId and type in the order they are built above.
		properties = new Property[]{dbIdProperty, sourceIdProperty, typeProperty};
	}

	@Override
	public final CursorFactory<DCookbookItem> getCursorFactory() {
		return cursorFactory;
	}

	@Override
	public final Property<DCookbookItem>[] getAllProperties() {
		return properties;
	}

	@Override
	public final String getDbName() {
		return "DCookbookItem";
	}

	@Override
	public final Class<DCookbookItem> getEntityClass() {
		return DCookbookItem.class;
	}

	@Override
	public final int getEntityId() {
		return 1;
	}

	@Override
	public final String getEntityName() {
		return "DCookbookItem";
	}

	@Override
	public final IdGetter<DCookbookItem> getIdGetter() {
		return idGetter;
	}

	@Override
	public final Property<DCookbookItem> getIdProperty() {
		return dbIdProperty;
	}
}

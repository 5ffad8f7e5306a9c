/*
 * Static ObjectBox metadata for DCookbookItem, which has entity id 1 and uses the same name for
 * its database and its entity. It declares three properties: dbId, the long sourceId, and type,
 * which is stored as a long and converted to ContentType by ContentTypeConverter.
 * DCookbookItemCursor reads the property ids it needs from here.
 */
package pl.obsalix.backend.store.cookbook;

import accessor.CursorCreator;
import accessor.EntityIdGetter;

import entity.EntityDescriptor;
import entity.EntityProperty;

import pl.obsalix.backend.pojo.ContentType;
import pl.obsalix.backend.store.converter.ContentTypeConverter;

import widget.WidgetProvider;
import app.widget.WidgetTask;

public final class DCookbookItemEntityInfo implements EntityDescriptor {
	public static final WidgetProvider cursorFactory = new WidgetProvider(26);
	public static final WidgetTask idGetter = new WidgetTask(27);
	/**
	 * INSTANCE must be created before the property fields below, because each one is built with it
	 * and static fields are set in textual order; if it were moved later they would receive null.
	 */
	public static final DCookbookItemEntityInfo INSTANCE = new DCookbookItemEntityInfo();
	public static final EntityProperty dbIdProperty = new EntityProperty(DCookbookItemEntityInfo.INSTANCE, "dbId", "dbId");
	public static final EntityProperty sourceIdProperty;
	public static final EntityProperty typeProperty;
	public static final EntityProperty[] properties;

	static {
		Class<Long> longType = long.class;
		sourceIdProperty = new EntityProperty(INSTANCE, 1, 2, longType, "sourceId");
		typeProperty = new EntityProperty(INSTANCE, 2, 3, longType, "type", false, false, "type", ContentTypeConverter.class, ContentType.class);
		// The array lists dbId, sourceId and type in the order they are built above.
		properties = new EntityProperty[]{dbIdProperty, sourceIdProperty, typeProperty};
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
		return "DCookbookItem";
	}

	@Override
	public final Class getEntityClass() {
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
	public final EntityIdGetter getIdGetter() {
		return idGetter;
	}
}

/*
 * Stores a ContentType as its numeric id and turns an id back into a ContentType through
 * ContentType.mapById. A null value stays null in both directions, and an id with no entry in
 * mapById also gives null.
 */
package pl.obsalix.backend.store.converter;

import io.objectbox.converter.PropertyConverter;

import pl.obsalix.backend.pojo.ContentType;

public final class ContentTypeConverter implements PropertyConverter<ContentType, Long> {
	@Override
	public Long convertToDatabaseValue(ContentType value) {
		if (value != null) {
			return value.getId();
		}
		return null;
	}

	@Override
	public ContentType convertToEntityProperty(Long value) {
		if (value == null) {
			return null;
		}
		return (ContentType) ContentType.mapById.get(value);
	}
}

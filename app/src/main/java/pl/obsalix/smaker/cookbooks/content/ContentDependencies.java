/*
 * Bundles the items database with a ContentTypeResolver that the constructor creates itself, so
 * every instance holds its own resolver.
 */
package pl.obsalix.smaker.cookbooks.content;

import pl.obsalix.backend.pojo.database.ItemsDatabase;

public final class ContentDependencies {
	public final ItemsDatabase database;
	public final ContentTypeResolver typeResolver;

	public ContentDependencies(final ItemsDatabase database, final int i) {
		ContentTypeResolver typeResolver = new ContentTypeResolver();
		this.database = database;
		this.typeResolver = typeResolver;
	}
}

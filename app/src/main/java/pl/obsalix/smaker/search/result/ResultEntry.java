package pl.obsalix.smaker.search.result;

import pl.obsalix.backend.pojo.database.ItemsDatabase;

/**
 * Pairs a SearchResultConfig with an ItemsDatabase; both are set only in the constructor.
 */
public final class ResultEntry {
	public final SearchResultConfig config;
	public final ItemsDatabase listing;

	public ResultEntry(SearchResultConfig searchResultConfig, ItemsDatabase itemsDatabase) {
		this.config = searchResultConfig;
		this.listing = itemsDatabase;
	}
}

package pl.obsalix.smaker.search.result;

import pl.obsalix.backend.pojo.database.ItemsDatabase;

/**
 * Pairs a SearchResultConfig with an ItemsDatabase; both are set only in the constructor.
 */
public final class ResultEntry {
	public final SearchResultConfig first;
	public final ItemsDatabase second;

	public ResultEntry(SearchResultConfig searchResultConfig, ItemsDatabase itemsDatabase) {
		this.first = searchResultConfig;
		this.second = itemsDatabase;
	}
}

/*
 * Feeds of the category page, each sent as its key in the feed query parameter.
 */
package pl.obsalix.backend.api;

public enum FeedCategory {
    OCCASIONAL_RECIPES("occasional");

    private final String key;

    FeedCategory(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}

/*
 * Four loading states: loading, error, loaded and database updated.
 */
package pl.obsalix.smaker.articles;

public enum ArticlesLoadState {
    Loading,
    Error,
    Loaded,
    DatabaseUpdated,
}

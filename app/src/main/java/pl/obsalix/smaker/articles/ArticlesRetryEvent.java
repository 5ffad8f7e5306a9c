/*
 * Stateless article list event offered as one shared instance; it keeps Object's identity
 * equality.
 */
package pl.obsalix.smaker.articles;


public final class ArticlesRetryEvent extends ArticleListEvent {
    public static final ArticlesRetryEvent instance = new ArticlesRetryEvent();
}

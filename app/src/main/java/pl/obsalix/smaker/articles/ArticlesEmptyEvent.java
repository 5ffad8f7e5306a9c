/*
 * Stateless article list event offered as one shared instance; it keeps Object's identity
 * equality.
 */
package pl.obsalix.smaker.articles;


public final class ArticlesEmptyEvent extends ArticleListEvent {
    public static final ArticlesEmptyEvent instance = new ArticlesEmptyEvent();
}

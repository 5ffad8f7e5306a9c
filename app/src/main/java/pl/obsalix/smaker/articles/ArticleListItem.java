/*
 * Empty abstract base type for article list entries, with no members.
 */
package pl.obsalix.smaker.articles;

public abstract class ArticleListItem {}

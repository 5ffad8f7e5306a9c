/*
 * Enum with a single constant, ArticleCategory, and no data or behaviour.
 */
package pl.obsalix.smaker.articles;

public enum ArticleCategoryKind {
    ArticleCategory
}

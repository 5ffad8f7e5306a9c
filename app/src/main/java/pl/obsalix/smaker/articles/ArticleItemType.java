/*
 * Two kinds of entry an article list can show: article tiles and ads.
 */
package pl.obsalix.smaker.articles;

public enum ArticleItemType {
    ArticleTileView,
    Ad,
}

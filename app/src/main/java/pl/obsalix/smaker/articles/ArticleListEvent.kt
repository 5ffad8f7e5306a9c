/*
 * Base of the articles list screen's UI events (article and save clicks, page selection, a changed
 * paging database, retry, empty list) that ArticlesViewModel.handleEvent dispatches on.
 */
package pl.obsalix.smaker.articles

abstract class ArticleListEvent

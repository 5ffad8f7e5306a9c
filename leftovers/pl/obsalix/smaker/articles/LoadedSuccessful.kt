/*
 * Load result carrying the loaded categories and a pager position.
 */
package pl.obsalix.smaker.articles

import app.helpers.Helpers

data class LoadedSuccessful(
    val articlesCategories: List<ArticlesCategory>,
    val pagerPosition: Int
) : Helpers()

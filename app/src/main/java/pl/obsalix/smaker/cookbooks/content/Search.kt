/*
 * App action holding the search phrase exactly as given.
 */
package pl.obsalix.smaker.cookbooks.content

import app.util.AppUtils as AppAction

data class Search(val phrase: String) : AppAction()

/*
 * App action holding the search phrase exactly as given.
 */
package pl.obsalix.smaker.cookbooks.content

import base.AppAction

data class Search(val phrase: String) : AppAction()

/*
 * Holds a reference to the cookbook content view model.
 */
package pl.obsalix.smaker.cookbooks.content

data class CookbookCopyData(val viewModel: CookBookContentViewModel)

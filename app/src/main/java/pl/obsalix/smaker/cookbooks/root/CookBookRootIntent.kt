/*
 * Base of the intents the cookbook list screen sends to CookBooksViewModel.onIntent.
 */
package pl.obsalix.smaker.cookbooks.root

abstract class CookBookRootIntent

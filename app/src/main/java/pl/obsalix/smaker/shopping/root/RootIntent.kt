/*
 * Base of the events the shopping root screen sends to ShoppingViewModel.onEvent.
 */
package pl.obsalix.smaker.shopping.root

abstract class RootIntent

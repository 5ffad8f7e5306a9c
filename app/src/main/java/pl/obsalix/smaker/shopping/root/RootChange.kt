/*
 * Base of the results that ShoppingViewModel folds into its ViewState.
 */
package pl.obsalix.smaker.shopping.root

abstract class RootChange

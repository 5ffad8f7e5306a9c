/*
 * Common base of the result values that a screen's view model reduces into its state (loaded,
 * failed, like changed ...). It adds no members; each result carries its own data.
 */
package app.signals

abstract class EnumEntriesHelper

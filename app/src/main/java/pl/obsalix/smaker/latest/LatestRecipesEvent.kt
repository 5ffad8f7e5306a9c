/*
 * Base of the latest recipes screen's UI events (recipe, save, author and filter clicks, filter
 * changes) that LatestRecipesViewModel.handleEvent dispatches on.
 */
package pl.obsalix.smaker.latest

abstract class LatestRecipesEvent

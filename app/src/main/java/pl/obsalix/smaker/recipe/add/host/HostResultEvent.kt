/*
 * Base of the add-recipe host's results (changed sections, OCR updates, created or updated
 * recipe, load and save errors) that the reducer folds into ViewState.
 */
package pl.obsalix.smaker.recipe.add.host

abstract class HostResultEvent

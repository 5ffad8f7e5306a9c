/*
 * Base of the add-recipe host's form events: clicks, field changes, photo and OCR steps, and
 * navigation that AddRecipeHostViewModel.processEvent handles.
 */
package pl.obsalix.smaker.recipe.add.host

abstract class HostFormEvent

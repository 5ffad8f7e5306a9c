/*
 * Host form event reporting whether a form section's OCR fill state is set.
 */
package pl.obsalix.smaker.recipe.add.host

import pl.obsalix.smaker.recipe.add.host.HostFormEvent
import app.recipe.model.RecipeSection as FormSection

data class OnOcrFormFilledStateChanged(val selectionType: FormSection, val isSet: Boolean) : HostFormEvent()

/*
 * Content view of the Basic Information step (the default form or the OCR form): the host adapter
 * hands it the step's holder on every bind.
 */
package pl.obsalix.smaker.recipe.add.baseinformation

interface BaseInformationContent {
    fun setData(holder: AddRecipeBaseInformationHolder)
}

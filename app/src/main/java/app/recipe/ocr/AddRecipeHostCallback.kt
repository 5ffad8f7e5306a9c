/*
 * Callback for AddRecipeOcrView's controls: kinds 0 and 1 dispatch its listeners, 2 clears the
 * main image, 4 asks to remove the selected OCR photos, and 3 or any other kind reports a click on
 * the OCR photos or their edit icon.
 */
package app.recipe.ocr

class AddRecipeHostCallback(
    private val view: AddRecipeOcrView,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> view.dispatchListeners()
            1 -> view.dispatchListeners()
            2 -> {
                // Removes the main image and reports the changed data.
                view.binding.baseInformationView.binding.addImage.reset()
                // Requires currentData to be set, otherwise the !! throws.
                view.currentData = view.currentData!!.copy(mainRemoteImage = null)
                view.holder.baseInformationListeners.onBasicInformationChange.invoke(view.currentData!!)
            }
            3 -> view.holder.baseInformationListeners.onOcrImageOrEditIconClicked.invoke()
            4 -> view.holder.baseInformationListeners.onRemoveSelectedOcrPhotosIconClicked.invoke()
            else -> view.holder.baseInformationListeners.onOcrImageOrEditIconClicked.invoke()
        }
    }
}

/*
 * Callback for AddRecipeOcrView's controls: kinds 0 and 1 dispatch its listeners, 2 clears the
 * main image, 4 opens OCR info, and 3 or any other kind triggers the OCR action.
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
                view.binding.secondView.binding.addMainImageView.clearImage()
                // Requires currentData to be set, otherwise the !! throws.
                view.currentData = view.currentData!!.copy(mainRemoteImage = null)
                view.holder.baseInformationListeners.onBasicInformationChange.invoke(view.currentData!!)
            }
            3 -> view.holder.baseInformationListeners.onOcrClick.invoke()
            4 -> view.holder.baseInformationListeners.onOcrInfoClick.invoke()
            else -> view.holder.baseInformationListeners.onOcrClick.invoke()
        }
    }
}

/*
 * Callback for the add-image controls of AddRecipeView: kinds 0 and 1 both dispatch the view's
 * listeners, and any other kind clears the main image.
 */
package app.recipe.ocr

class AddRecipeViewCallback(private val view: AddRecipeView, private val kind: Int) :
    () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> view.dispatchListeners()
            1 -> view.dispatchListeners()
            else -> {
                // Removes the main image and reports the changed data.
                view.binding.secondView.binding.addImage.reset()
                // Fails if currentData is still null, so setData must have run first.
                view.currentData = view.currentData!!.copy(mainRemoteImage = null)
                view.holder.baseInformationListeners.onBasicInformationChange.invoke(view.currentData!!)
            }
        }
    }
}

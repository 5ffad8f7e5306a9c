/*
 * Routes values from the add-recipe steps by mode. Each branch casts the untyped value to the type
 * its mode expects. It then either sends the value to the view model as an event, or posts a
 * runnable on the container view. A posted runnable runs later from the UI thread's message queue
 * instead of inside the caller. Modes 2, 8 and 10 post step-state updates with indexes 0, 1 and 2.
 * Modes 0, 9 and 11 post TaskRunnable instances with codes 3, 1 and 2.
 */
package pl.obsalix.smaker.recipe.add.host

import androidx.navigation.fragment.findNavController
import app.binding.AddRecipeHostBinding
import app.binding.DialogBinding
import pl.obsalix.smaker.bottomsheet.photo.PhotoSource
import app.tasks.TaskRunnable

class HostEventHandler(
    val fragment: AddRecipeHostFragment,
    val mode: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {

            0 -> {
                // The cast throws ClassCastException if the value does not match the mode, so each
                // caller must pair a mode with its exact type.
                val basicInformation = value as AddRecipeHost.BasicInformation
                (fragment.binding!! as AddRecipeHostBinding).rootView.post(
                    TaskRunnable(3, fragment, basicInformation)
                )
            }

            1 -> {
                // Modes 1 and 5 both send the value as OnAddMainPhotoClick.
                val nutritionLabel = value as String
                fragment.viewModel.processEvent(
                    event = OnAddMainPhotoClick(nutritionLabel)
                )
            }

            2 -> {
                // Mode 2 passes step index 0; modes 8 and 10 below pass 1 and 2.
                val isComplete = value as Boolean
                (fragment.binding!! as AddRecipeHostBinding).rootView.post(
                    ShowStepRunnable(fragment, isComplete, 0)
                )
            }

            3 -> {
                val additionalInformation = value as AddRecipeHost.AdditionalInformation
                fragment.viewModel.processEvent(
                    event = OnAdditionalInformationChange(additionalInformation)
                )
            }

            4 -> {
                val isComplete = value as Boolean
                fragment.viewModel.processEvent(
                    event = LastStepStateChange(isComplete)
                )
            }

            5 -> {
                val nutritionLabel = value as String
                fragment.viewModel.processEvent(
                    event = OnAddMainPhotoClick(nutritionLabel)
                )
            }

            6 -> {
                // Mode 6 casts the value to RecipeAddMode and sends it to the view model as
                // OnButtonAddMethodChangeClicked.
                val addMode = value as RecipeAddMode
                fragment.viewModel.processEvent(
                    event = OnButtonAddMethodChangeClicked(addMode)
                )
            }

            7 -> {
                // Mode 7 casts the value to PhotoSource and sends it to the view model as
                // OnOcrAddPhotoClick.
                val photoSource = value as PhotoSource
                fragment.viewModel.processEvent(
                    event = OnOcrAddPhotoClick(photoSource)
                )
            }

            8 -> {
                val isComplete = value as Boolean
                (fragment.binding!! as AddRecipeHostBinding).rootView.post(
                    ShowStepRunnable(fragment, isComplete, 1)
                )
            }

            9 -> {
                // Only the List type is checked here; the star projection leaves the element types
                // unchecked.
                val results = value as List<*>
                (fragment.binding!! as AddRecipeHostBinding).rootView.post(
                    TaskRunnable(1, fragment, results)
                )
            }

            10 -> {
                val isComplete = value as Boolean
                (fragment.binding!! as AddRecipeHostBinding).rootView.post(
                    ShowStepRunnable(fragment, isComplete, 2)
                )
            }

            11 -> {
                // Mode 11 posts the information with code 2, and mode 0 posts the basic
                // information with code 3.
                val information = value as AddRecipeHost.PreparationStepsInformation
                (fragment.binding!! as AddRecipeHostBinding).rootView.post(
                    TaskRunnable(2, fragment, information)
                )
            }

            else -> {
                // Fallback for every unlisted mode: the value must be a DialogBinding.
                // setOnClickListener replaces any earlier listener on its OK button, so the button
                // now closes the fragment.
                val binding = value as DialogBinding
                binding.okButton.setOnClickListener { fragment.findNavController().popBackStack() }
            }
        }
    }
}

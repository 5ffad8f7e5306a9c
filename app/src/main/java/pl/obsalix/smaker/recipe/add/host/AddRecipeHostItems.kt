/*
 * Builds the add-recipe pager's four pages from the host view state: each page reads the form of
 * the current add method, and the OCR task details and filled flags go to the section they belong to.
 */
package pl.obsalix.smaker.recipe.add.host

import app.recipe.model.RecipeSection as FormSection
import app.recipe.ocr.AddRecipeOcrData
import pl.obsalix.smaker.recipe.add.ingredients.IngredientsDataClass
import pl.obsalix.smaker.recipe.add.preparationsteps.PreparationStepsDataClass

fun AddRecipeHost.ViewState.reduce(): List<Item> = listOf(
    Item(
        FragmentStep.BasicInformation,
        AddRecipeOcrData(
            basicInformation[currentAddRecipeMethod]!!,
            ocrImages,
            currentAddRecipeMethod,
            ocrTasksDetails,
            ocrFormFilledState[FormSection.Title]
        )
    ),
    Item(
        FragmentStep.Ingredients,
        IngredientsDataClass(
            ingredients[currentAddRecipeMethod]!!,
            ocrTasksDetails.ingredientsTaskDetails,
            ocrFormFilledState[FormSection.Ingredients]
        )
    ),
    Item(
        FragmentStep.PreparationSteps,
        PreparationStepsDataClass(
            preparationStepsInformation[currentAddRecipeMethod]!!,
            ocrTasksDetails.stepsTaskDetails,
            ocrFormFilledState[FormSection.Step]
        )
    ),
    Item(FragmentStep.AdditionalInformation, additionalInformation),
)

/*
 * Builds the view model for an OCR screen from one Parcelable argument and picks the type by
 * destination: 0 gives an OcrListPresenter seeded with the bundle's images, and any other value
 * gives an IngredientsViewModel seeded with the recipe name and ingredient groups.
 */
package pl.obsalix.smaker.ocr.ocrfiles

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pl.obsalix.smaker.recipe.ingredients.IngredientsViewModel
import pl.obsalix.smaker.recipe.ingredients.RecipeIngredientsBundle
import state.StateReducer

class OcrViewModelFactory(
    private val args: Parcelable,
    private val destination: Int
) : ViewModelProvider.Factory {

    /**
     * modelClass is never read, so the caller must request the class that matches destination.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (destination) {
            0 -> {
                val images = (args as OcrListBundle).images
                OcrListPresenter().apply {
                    setState(
                        ViewState(images, StateReducer.adapterItems(images))
                    )
                } as T
            }
            else -> {
                // args must match destination: passing an OcrListBundle with destination 1 throws
                // ClassCastException here.
                val ingredients = args as RecipeIngredientsBundle
                val recipeName = ingredients.recipeName
                val ingredientsGroups = ingredients.ingredientsGroups
                IngredientsViewModel().apply {
                    setState(
                        pl.obsalix.smaker.recipe.ingredients.ViewState(
                            recipeName = recipeName,
                            ingredientsGroups = ingredientsGroups
                        )
                    )
                } as T
            }
        }
    }
}

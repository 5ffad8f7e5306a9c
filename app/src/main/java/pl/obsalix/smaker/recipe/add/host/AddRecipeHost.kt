/*
 * Holds the parcelable state of the add-recipe screen as nested data classes. ViewState keeps
 * separate basic information, ingredients and preparation steps for each RecipeAddMode, prefilled
 * for DEFAULT and OCR, while additional information, OCR images and OCR task details are shared
 * across modes. Some error causes and upload progress are excluded from the parcel, so after a
 * restore they are missing.
 */
package pl.obsalix.smaker.recipe.add.host

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData as p0
import app.recipe.model.RecipeSection as FormSection
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import pl.obsalix.backend.pojo.content.IngredientsGroup
import pl.obsalix.backend.pojo.content.recipe.create.BasicRecipeInformation
import pl.obsalix.backend.pojo.content.recipe.create.RecipeInformation
import pl.obsalix.backend.pojo.RecipeCategory
import pl.obsalix.backend.pojo.content.recipe.create.Competition
import pl.obsalix.backend.pojo.content.recipe.create.RecipeTagFirstLevel
import pl.obsalix.backend.pojo.filter.Filter
import pl.obsalix.backend.pojo.ocr.OcrTaskDetails
import pl.obsalix.smaker.crop.CropImageData
import pl.obsalix.smaker.ocr.OcrImage
import spinner.Servings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

interface AddRecipeHost {
    /**
     * The per-mode maps are mutable, and copy() passes the same map instances to the new state, so
     * changing a map changes every copy that holds it. The default ingredients are one unnamed
     * group with three empty lines, and that one list instance is stored under both mode keys.
     */
    @Parcelize
    data class ViewState(
        val state : RecipeLoadState,
        val basicInformation : MutableMap<RecipeAddMode, BasicInformation> = linkedMapOf(RecipeAddMode.DEFAULT to BasicInformation(), RecipeAddMode.OCR to BasicInformation()),
        val ingredients : MutableMap<RecipeAddMode, List<IngredientsGroup>> = listOf(IngredientsGroup("", ArrayList(listOf("", "", "")))).let { linkedMapOf(RecipeAddMode.DEFAULT to it, RecipeAddMode.OCR to it) },
        val preparationStepsInformation : MutableMap<RecipeAddMode, PreparationStepsInformation> = linkedMapOf(RecipeAddMode.DEFAULT to PreparationStepsInformation(), RecipeAddMode.OCR to PreparationStepsInformation()),
        val additionalInformation : AdditionalInformation = AdditionalInformation(),
        val basicRecipeInformation : BasicRecipeInformation? = null,
        val recipeInformation : RecipeInformation? = null,
        val recipeId : Long? = null,
        val cause : Throwable? = null,
        val ocrImages : List<OcrImage> = emptyList(),
        val currentAddRecipeMethod: RecipeAddMode = RecipeAddMode.DEFAULT,
        val ocrTasksDetails: OcrTasksDetailsList = OcrTasksDetailsList(),
        val ocrFormFilledState: MutableMap<FormSection, Boolean> = linkedMapOf()
    ) : Parcelable

    /**
     * Every field is nullable so that an untouched form can be represented; cause is not parcelled
     * and comes back as null.
     */
    @Parcelize
    data class BasicInformation(
        val title : String? = null,
        val description : String? = null,
        val categoryId : Long? = null,
        val servingsCount : Int? = null,
        val preparationTime : Int? = null,
        val cookingTime : Int? = null,
        val spinnersItems: SpinnersItems? = null,
        val spinnerStates : SpinnerStates = SpinnerStates(),
        val mainRemoteImage : RemoteImage? = null,
        @IgnoredOnParcel val cause : Throwable? = null
    ) : Parcelable

    /**
     * Four integer spinner values, each starting at 0.
     */
    @Parcelize
    data class SpinnerStates(
        val categorySpinner: Int = 0,
        val servingsSpinner: Int = 0,
        val prepTimeSpinner: Int = 0,
        val cookingTimeSpinner: Int = 0
    ) : Parcelable

    /**
     * Only data is written to the parcel; progress is skipped.
     */
    @Parcelize
    data class RemoteImage(
        val cropImageData: CropImageData,
        @IgnoredOnParcel val progress: p0<*>? = null
    ) : Parcelable

    /**
     * Holds the item lists for the spinners; the preparation time options come from a Filter
     * rather than a list.
     */
    @Parcelize
    data class SpinnersItems(
        val recipeCategories: MutableList<RecipeCategory>,
        val servings: MutableList<Servings>,
        val preparationTime: Filter
    ) : Parcelable

    /**
     * The default holds one step whose key is "preparationPhotoKey" plus a timestamp in
     * yyyyMMdd_HHmmss_SSS form, evaluated on each construction, so the DEFAULT and OCR instances
     * get their own keys. The same key links a step's entries in descriptions, remoteImages and
     * causes.
     */
    @Parcelize
    data class PreparationStepsInformation(
        val descriptions: Map<String, String> = mapOf(
            ("preparationPhotoKey" + SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.getDefault()).format(Date())) to ""
        ),
        val remoteImages: Map<String, RemoteImage?> = emptyMap(),
        @IgnoredOnParcel val causes: Map<String, Throwable?> = emptyMap()
    ) : Parcelable

    /**
     * Both URL validity flags start as true, so an empty field counts as valid until it is
     * checked.
     */
    @Parcelize
    data class AdditionalInformation(
        val checkedTagsIds : List<Long> = emptyList(),
        val tagsList : List<RecipeTagFirstLevel> = emptyList(),
        val kitchenTools : List<String> = emptyList(),
        val blogUrl : String? = null,
        val isBlogUrlValid : Boolean = true,
        val videoUrl : String? = null,
        val isVideoUrlValid : Boolean = true,
        val checkedCompetitionsIds : List<Long> = emptyList(),
        val competitionsList : List<Competition> = emptyList(),
        val expandedTagsIds : List<Int> = emptyList(),
        val cause : Throwable? = null
    ) : Parcelable

    /**
     * The title has at most one OCR task, while ingredients and steps can each have several.
     */
    @Parcelize
    data class OcrTasksDetailsList(
        val titleTaskDetails : OcrTaskDetails? = null,
        val ingredientsTaskDetails : List<OcrTaskDetails> = emptyList(),
        val stepsTaskDetails : List<OcrTaskDetails> = emptyList()
    ) : Parcelable
}

/*
 * Holds a recipe as private raw fields, mostly strings, and, once cancel() has run, as typed
 * public fields derived from them. cancel() converts each raw value through parseFieldValue or
 * filterValidItems and substitutes defaults for missing optional values: empty strings, empty
 * lists, false, or ContentLabel.NONE. It also calls cancel() on the nested author, executors and
 * image-comments objects. Until cancel() is called, the public fields keep their initial 0, null
 * or false values, so readers must call it first. equals, hashCode and toString look only at the
 * raw fields, so two instances built from the same input compare equal whether or not either has
 * been converted.
 */
package pl.obsalix.backend.api.pojo.content.recipe

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import parsing.filterValidItems
import parsing.parseFieldValue
import pl.obsalix.backend.api.Cancelable
import pl.obsalix.backend.api.pojo.content.AIngredientsGroup
import pl.obsalix.backend.api.pojo.content.APreparationStep
import pl.obsalix.backend.api.pojo.content.comment.AImageCommentsResponse
import pl.obsalix.backend.api.pojo.content.executor.AExecutorsResponse
import pl.obsalix.backend.api.pojo.user.AUser
import preview.ContentPreviewBase as APreviewBase
import content.ContentLabel
import java.time.LocalDate
import pl.obsalix.backend.pojo.content.IngredientsGroup
import pl.obsalix.backend.pojo.content.PreparationStep
import pl.obsalix.backend.pojo.content.recipe.Recipe

class ARecipe : Cancelable {

    // region raw fields
    @field:a_2
    @field:c_2("id")
    private val rawId: String? = null

    @field:a_2
    @field:c_2("title")
    private val rawTitle: String? = null

    @field:a_2
    @field:c_2("imageId")
    private val rawImageId: String? = null

    @field:a_2
    @field:c_2("categoryId")
    private val rawCategoryId: String? = null

    @field:a_2
    @field:c_2("author")
    private val rawAuthor: AUser? = null

    /**
     * Preparation time, cooking time and servings count stay strings after conversion; cancel()
     * only replaces a null result with an empty string.
     */
    @field:a_2
    @field:c_2("preparationTime")
    private val rawPreparationTime: String? = null

    @field:a_2
    @field:c_2("cookingTime")
    private val rawCookingTime: String? = null

    @field:a_2
    @field:c_2("servingsCount")
    private val rawServingsCount: String? = null

    @field:a_2
    @field:c_2("recipeUrl")
    private val rawUrl: String? = null

    @field:a_2
    @field:c_2("description")
    private val rawDescription: String? = null

    @field:a_2
    @field:c_2("ingredientsGroups")
    private val rawIngredientsGroups: List<AIngredientsGroup>? = null

    @field:a_2
    @field:c_2("kitchenTools")
    private val rawTools: List<String>? = null

    @field:a_2
    @field:c_2("preparationSteps")
    private val rawPreparationSteps: List<APreparationStep>? = null

    @field:a_2
    @field:c_2("recommendedRecipes")
    private val rawRecommendedRecipes: List<APreviewBase>? = null

    @field:a_2
    @field:c_2("videoUrl")
    private val rawVideoUrl: String? = null

    /**
     * Stored as a string; cancel() asks parseFieldValue for a Boolean and turns a null result into
     * false.
     */
    @field:a_2
    @field:c_2("isAdultOnly")
    private val rawIsAdultOnly: String? = null

    @field:a_2
    @field:c_2("nonRecipe")
    private val rawIsNonRecipe: String? = null

    @field:a_2
    @field:c_2("executors")
    private val rawExecutors: AExecutorsResponse? = null

    @field:a_2
    @field:c_2("photos")
    private val rawImageComments: AImageCommentsResponse? = null

    @field:a_2
    @field:c_2("blogUrl")
    private val rawBlogUrl: String? = null

    @field:a_2
    @field:c_2("label")
    private val rawLabel: String? = null

    @field:a_2
    @field:c_2("labelDate")
    private val rawLabelDate: String? = null

    @field:a_2
    @field:c_2("competitionImageId")
    private val rawCompetitionImageId: String? = null
    // endregion

    // region final values
    @JvmField var id: Long = 0
    /**
     * After cancel(), title, preparationTime, cookingTime, servingsCount and description are never
     * null, because a null parse result becomes "".
     */
    @JvmField var title: String? = null
    @JvmField var imageId: String? = null
    @JvmField var categoryId: Long = 0
    @JvmField var author: AUser? = null
    @JvmField var preparationTime: String? = null
    @JvmField var cookingTime: String? = null
    @JvmField var servingsCount: String? = null
    @JvmField var url: String? = null
    @JvmField var description: String? = null
    @JvmField var ingredientsGroups: ArrayList<AIngredientsGroup>? = null
    /**
     * Declared as Any?, but cancel() always assigns a List<String>, empty when rawTools is
     * missing.
     */
    @JvmField var tools: Any? = null
    @JvmField var preparationSteps: ArrayList<APreparationStep>? = null
    @JvmField var recommendedRecipes: ArrayList<APreviewBase>? = null
    @JvmField var videoUrl: String? = null
    @JvmField var adultOnly: Boolean = false
    @JvmField var nonRecipe: Boolean = false
    // wykonawcy przepisu
    @JvmField var executors: AExecutorsResponse? = null
    // json o nazwie 'photos'
    @JvmField var imageComments: AImageCommentsResponse? = null
    @JvmField var blogUrl: String? = null
    /**
     * After cancel(), this is never null, because a null parse result falls back to
     * ContentLabel.NONE.
     */
    @JvmField var label: ContentLabel? = null
    @JvmField var labelDate: LocalDate? = null
    @JvmField var competitionImageId: String? = null
    // endregion

    override fun cancel() {
        // id, categoryId and url pass true as the last argument and are unwrapped with !!. A null
        // result for any of them throws NullPointerException, and every field assigned after that
        // point keeps its earlier value.
        id = parseFieldValue(this, Long::class, ARecipe::rawId, true)!!
        title = parseFieldValue(this, String::class, ARecipe::rawTitle, false) ?: ""
        // imageId, blogUrl, labelDate and competitionImageId get no default, so they stay null
        // when parsing yields null.
        imageId = parseFieldValue(this, String::class, ARecipe::rawImageId, false)
        categoryId = parseFieldValue(this, Long::class, ARecipe::rawCategoryId, true)!!
        // a missing author is replaced by an empty one, which is still processed
        (ARecipe::rawAuthor.get(this) ?: AUser())
                .also { it.cancel() }
                .let { author = it }
        preparationTime = parseFieldValue(this, String::class, ARecipe::rawPreparationTime, false) ?: ""
        cookingTime = parseFieldValue(this, String::class, ARecipe::rawCookingTime, false) ?: ""
        servingsCount = parseFieldValue(this, String::class, ARecipe::rawServingsCount, false) ?: ""
        url = parseFieldValue(this, String::class, ARecipe::rawUrl, true)!!
        description = parseFieldValue(this, String::class, ARecipe::rawDescription, false) ?: ""
        // filterValidItems receives the property reference and reads the raw list from this
        // instance; its result is stored unchanged.
        ingredientsGroups = filterValidItems(this, ARecipe::rawIngredientsGroups)
        // Drops null, empty and whitespace-only entries, so ["knife", "  ", "pan"] becomes
        // ["knife", "pan"]. A missing list becomes an empty list rather than null.
        tools = rawTools?.filter { !it.isNullOrBlank() }?.toList() ?: emptyList<String>()
        preparationSteps = filterValidItems(this, ARecipe::rawPreparationSteps)
        recommendedRecipes = filterValidItems(this, ARecipe::rawRecommendedRecipes)
        // A blank value such as "  " is turned into null, so callers need only a null check;
        // blogUrl, on the next assignment, keeps whatever parseFieldValue returns.
        videoUrl = parseFieldValue(this, String::class, ARecipe::rawVideoUrl, false)
                .let { if (it.isNullOrBlank()) null else it }
        blogUrl = parseFieldValue(this, String::class, ARecipe::rawBlogUrl, false)
        // Both flags end up false when the raw value is absent or does not parse to a Boolean.
        adultOnly = parseFieldValue(this, Boolean::class, ARecipe::rawIsAdultOnly, false) ?: false
        nonRecipe = parseFieldValue(this, Boolean::class, ARecipe::rawIsNonRecipe, false) ?: false
        (ARecipe::rawExecutors.get(this) ?: AExecutorsResponse()).also { it.cancel() }.let { executors = it }
        (ARecipe::rawImageComments.get(this) ?: AImageCommentsResponse())
                .also { it.cancel() }
                .let { imageComments = it }
        // Parsing into the ContentLabel type; a missing or unparsed label falls back to NONE so
        // later code never sees null here.
        label = parseFieldValue(this, ContentLabel::class, ARecipe::rawLabel, false) ?: ContentLabel.NONE
        // The raw date string is handed to parseFieldValue as a LocalDate target; a null result
        // leaves labelDate null.
        labelDate = parseFieldValue(this, LocalDate::class, ARecipe::rawLabelDate, false)
        competitionImageId = parseFieldValue(this, String::class, ARecipe::rawCompetitionImageId, false)
    }

    /**
     * Equality depends only on the raw fields, so values set by cancel(), or assigned later to the
     * public fields, never affect it. Nested objects and lists are compared with their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ARecipe) return false

        if (rawId != other.rawId) return false
        if (rawTitle != other.rawTitle) return false
        if (rawImageId != other.rawImageId) return false
        if (rawCategoryId != other.rawCategoryId) return false
        if (rawAuthor != other.rawAuthor) return false
        if (rawPreparationTime != other.rawPreparationTime) return false
        if (rawCookingTime != other.rawCookingTime) return false
        if (rawServingsCount != other.rawServingsCount) return false
        if (rawUrl != other.rawUrl) return false
        if (rawDescription != other.rawDescription) return false
        if (rawIngredientsGroups != other.rawIngredientsGroups) return false
        if (rawTools != other.rawTools) return false
        if (rawPreparationSteps != other.rawPreparationSteps) return false
        if (rawRecommendedRecipes != other.rawRecommendedRecipes) return false
        if (rawVideoUrl != other.rawVideoUrl) return false
        if (rawIsAdultOnly != other.rawIsAdultOnly) return false
        if (rawIsNonRecipe != other.rawIsNonRecipe) return false
        if (rawExecutors != other.rawExecutors) return false
        if (rawImageComments != other.rawImageComments) return false
        if (rawBlogUrl != other.rawBlogUrl) return false
        if (rawLabel != other.rawLabel) return false
        if (rawLabelDate != other.rawLabelDate) return false
        return rawCompetitionImageId == other.rawCompetitionImageId
    }

    /**
     * Hashes the same raw fields as equals, in the same order, with null contributing 0, so the
     * two stay consistent. For example, when only rawId is "1", result starts at "1".hashCode() =
     * 49, and each following field multiplies it by 31 in Int arithmetic, which wraps on overflow.
     * Any field added to equals must be added here too.
     */
    override fun hashCode(): Int {
        var result = rawId?.hashCode() ?: 0
        result = 31 * result + (rawTitle?.hashCode() ?: 0)
        result = 31 * result + (rawImageId?.hashCode() ?: 0)
        result = 31 * result + (rawCategoryId?.hashCode() ?: 0)
        result = 31 * result + (rawAuthor?.hashCode() ?: 0)
        result = 31 * result + (rawPreparationTime?.hashCode() ?: 0)
        result = 31 * result + (rawCookingTime?.hashCode() ?: 0)
        result = 31 * result + (rawServingsCount?.hashCode() ?: 0)
        result = 31 * result + (rawUrl?.hashCode() ?: 0)
        result = 31 * result + (rawDescription?.hashCode() ?: 0)
        result = 31 * result + (rawIngredientsGroups?.hashCode() ?: 0)
        result = 31 * result + (rawTools?.hashCode() ?: 0)
        result = 31 * result + (rawPreparationSteps?.hashCode() ?: 0)
        result = 31 * result + (rawRecommendedRecipes?.hashCode() ?: 0)
        result = 31 * result + (rawVideoUrl?.hashCode() ?: 0)
        result = 31 * result + (rawIsAdultOnly?.hashCode() ?: 0)
        result = 31 * result + (rawIsNonRecipe?.hashCode() ?: 0)
        result = 31 * result + (rawExecutors?.hashCode() ?: 0)
        result = 31 * result + (rawImageComments?.hashCode() ?: 0)
        result = 31 * result + (rawBlogUrl?.hashCode() ?: 0)
        result = 31 * result + (rawLabel?.hashCode() ?: 0)
        result = 31 * result + (rawLabelDate?.hashCode() ?: 0)
        result = 31 * result + (rawCompetitionImageId?.hashCode() ?: 0)
        return result
    }

    /**
     * Shows input values only, so a converted instance prints its raw strings rather than the
     * parsed id, label or date; nested objects use their own toString.
     */
    override fun toString(): String {
        return "ARecipe(" +
                "rawId=$rawId, " +
                "rawTitle=$rawTitle, " +
                "rawImageId=$rawImageId, " +
                "rawCategoryId=$rawCategoryId, " +
                "rawAuthor=$rawAuthor, " +
                "rawPreparationTime=$rawPreparationTime, " +
                "rawCookingTime=$rawCookingTime, " +
                "rawServingsCount=$rawServingsCount, " +
                "rawUrl=$rawUrl, " +
                "rawDescription=$rawDescription, " +
                "rawIngredientsGroups=$rawIngredientsGroups, " +
                "rawTools=$rawTools, " +
                "rawPreparationSteps=$rawPreparationSteps, " +
                "rawRecommendedRecipes=$rawRecommendedRecipes, " +
                "rawVideoUrl=$rawVideoUrl, " +
                "rawIsAdultOnly=$rawIsAdultOnly, " +
                "rawIsNonRecipe=$rawIsNonRecipe, " +
                "rawExecutors=$rawExecutors, " +
                "rawImageComments=$rawImageComments, " +
                "rawBlogUrl=$rawBlogUrl, " +
                "rawLabel=$rawLabel, " +
                "rawLabelDate=$rawLabelDate, " +
                "rawCompetitionImageId=$rawCompetitionImageId" +
                ")"
    }

    // The reader's model of this recipe; cancel() must have run first. The time and servings
    // texts are shown as the server sends them.
    fun toModel() = Recipe(
        id, title!!, url ?: "", adultOnly, author!!.toUser(), description!!,
        cookingTime!!, preparationTime!!, servingsCount!!, servingsCount!!,
        ingredientsGroups.orEmpty().map { IngredientsGroup(it.name, it.ingredients) },
        preparationSteps.orEmpty().map { PreparationStep(it.description, it.imageId) },
        nonRecipe, label ?: ContentLabel.NONE, labelDate, competitionImageId,
        tools as List<String>, videoUrl, blogUrl, ArrayList(recommendedRecipes.orEmpty().map { it.contentPreview }),
        ArrayList(executors!!.items.map { it.toUser() }), ArrayList(imageComments!!.items.map { it.toDomain() }),
        imageComments!!.nextKey ?: 0
    )
}

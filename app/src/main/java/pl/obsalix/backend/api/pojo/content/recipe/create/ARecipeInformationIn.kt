/*
 * Takes a recipe from JSON, with every scalar as a nullable string and every list as nullable, and
 * cancel() converts them into typed public properties. Required values go through parseField with
 * true and are forced with !!, while optional ones keep null or fall back to 0. The tag, kitchen
 * tool and competition lists are filtered by hand. cancel() must run before any lateinit property
 * is read. The raw values stay public, except the three hand-filtered lists.
 */
package pl.obsalix.backend.api.pojo.content.recipe.create

import com.google.gson.annotations.Expose as JsonField
import com.google.gson.annotations.SerializedName as JsonName
import parsing.parseFieldValue as parseField
import parsing.filterValidItems as parseList
import pl.obsalix.backend.api.Cancelable
import pl.obsalix.backend.api.pojo.content.AIngredientsGroup
import pl.obsalix.backend.api.pojo.content.APreparationStep

data class ARecipeInformationIn(

        @JsonName("title")
        @JsonField
        val rawTitle: String? = null,

        @JsonName("imageId")
        @JsonField
        val rawImageId: String? = null,

        @JsonName("preparationTime")
        @JsonField
        val rawPreparationTime: String? = null,

        @JsonName("cookingTime")
        @JsonField
        val rawCookingTime: String? = null,

        @JsonName("servingsCount")
        @JsonField
        val rawServingsCount: String? = null,

        @JsonName("categoryId")
        @JsonField
        val rawCategoryId: String? = null,

        @JsonName("description")
        @JsonField
        val rawDescription: String? = null,

        @JsonName("ingredientsGroups")
        @JsonField
        val rawIngredientsGroups: List<AIngredientsGroup>? = null,

        @JsonName("preparationSteps")
        @JsonField
        val rawPreparationStep: List<APreparationStep>? = null,

        @JsonName("tags")
        @JsonField
        private val rawTagsIds: List<String?>? = null,

        @JsonName("kitchenTools")
        @JsonField
        private val rawKitchenTools: List<String?>? = null,

        @JsonName("blogUrl")
        @JsonField
        val rawBlogUrl: String? = null,

        @JsonName("videoUrl")
        @JsonField
        val rawVideoUrl: String? = null,

        @JsonName("competitions")
        @JsonField
        private val rawCompetitionsInds: List<String?>? = null

) : Cancelable {

    lateinit var title: String
    /**
     * imageId, blogUrl and videoUrl are nullable, so they may stay null when their raw values are
     * absent.
     */
    var imageId: String? = null
    var preparationTime: Int = 0
    var cookingTime: Int = 0
    var servingsCount: Int = 0
    var categoryId: Long = 0
    lateinit var description: String
    lateinit var ingredientsGroups: ArrayList<AIngredientsGroup>
    lateinit var preparationSteps: ArrayList<APreparationStep>
    /**
     * Unlike ingredientsGroups and preparationSteps, these are plain Lists built by filtering, not
     * by parseList.
     */
    lateinit var tagIds: List<Long>
    lateinit var kitchenTools: List<String>
    var blogUrl: String? = null
    var videoUrl: String? = null
    lateinit var competitionIds: List<Long>

    // Fills the typed properties from the raw JSON values; blank entries and ids that are not numbers are skipped.
    override fun cancel() {
        // Required: a null result throws at the !!, which stops cancel() and leaves every later
        // property unset, such as description and the id lists.
        title = parseField(this, String::class, ARecipeInformationIn::rawTitle, true)!!
        imageId = parseField(this, String::class, ARecipeInformationIn::rawImageId, false)
        preparationTime = parseField(this, Int::class, ARecipeInformationIn::rawPreparationTime, true)!!
        // cookingTime is optional and falls back to 0, while preparationTime and servingsCount are
        // required.
        cookingTime = parseField(this, Int::class, ARecipeInformationIn::rawCookingTime, false) ?: 0
        servingsCount = parseField(this, Int::class, ARecipeInformationIn::rawServingsCount, true)!!
        categoryId = parseField(this, Long::class, ARecipeInformationIn::rawCategoryId, true)!!
        description = parseField(this, String::class, ARecipeInformationIn::rawDescription, true)!!
        ingredientsGroups = parseList(this, ARecipeInformationIn::rawIngredientsGroups)
        preparationSteps = parseList(this, ARecipeInformationIn::rawPreparationStep)
        // Example: ["12", "", null, "x", "7"] gives [12, 7]. The blank and null entries go in
        // filter, and "x" fails toLongOrNull, so mapNotNull drops it. A missing list gives an
        // empty list.
        tagIds = rawTagsIds?.filter { !it.isNullOrBlank() }?.mapNotNull { it?.toLongOrNull() } ?: emptyList()
        // Only null and blank entries are removed, and the remaining strings are kept untrimmed.
        // filterNotNull only narrows the element type, since the nulls are already gone.
        kitchenTools = rawKitchenTools?.filter { !it.isNullOrBlank() }?.filterNotNull() ?: emptyList()
        blogUrl = parseField(this, String::class, ARecipeInformationIn::rawBlogUrl, false)
        videoUrl = parseField(this, String::class, ARecipeInformationIn::rawVideoUrl, false)
        // Same rule as tagIds: ["3", " ", "4a"] gives [3], and a missing list gives an empty list.
        competitionIds = rawCompetitionsInds?.filter { !it.isNullOrBlank() }?.mapNotNull { it?.toLongOrNull() }
                ?: emptyList()
    }

}

/*
 * Maps a recipe preview from the API, received as raw JSON strings plus a nested author object,
 * into typed fields and finally into a RecipePreview. Deserialization fills the private raw
 * fields. cancel() then parses each one with a default for missing values, converts the nested
 * author, and hands over to the base class's cancel(). getContentPreview() copies the parsed
 * values, together with the inherited localId, into the domain object, so it only works after
 * cancel(). As in the other API objects, equals, hashCode and toString use the raw fields alone.
 */
package pl.obsalix.backend.api.pojo.recipe

import preview.ContentPreviewBase
import parsing.parseFieldValue as parseField
import com.google.gson.annotations.Expose as JsonField
import com.google.gson.annotations.SerializedName as JsonName
import pl.obsalix.backend.api.pojo.user.AUser
import pl.obsalix.backend.pojo.ContentType
import pl.obsalix.backend.pojo.PreviewType
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview
import content.ContentLabel
import java.time.LocalDate

/**
 * Recipe preview in API implementation.
 */
class ARecipePreview: ContentPreviewBase(ContentType.RECIPE, PreviewType.CONTENT) {

    @JsonName("id")
    @JsonField
    private val rawId: String? = null
    /**
     * Overrides the id declared by the base class; it stays zero until cancel() parses rawId.
     */
    override var id = 0L
        private set

    @JsonName("title")
    @JsonField
    private val rawTitle: String? = null
    lateinit var title: String
        private set

    @JsonName("imageId")
    @JsonField
    private val rawImageId: String? = null
    /**
     * Null when absent; like labelDate and competitionImageId, this nullable property passes a
     * missing value through instead of substituting a default.
     */
    var imageId: String? = null
        private set

    @JsonName("categoryId")
    @JsonField
    private val rawCategoryId: String? = null
    var authorId = 0L
        private set

    @JsonName("author")
    @JsonField
    private val rawAuthor: AUser? = null
    /**
     * Always set once cancel() has run: when the JSON has no author, an empty AUser is created and
     * converted instead, so later reads do not hit an uninitialized property.
     */
    lateinit var author: AUser
        private set

    @JsonName("preparationTime")
    @JsonField
    private val rawPreparationTime: String? = null
    lateinit var preparationTimeLabel: String
        private set

    @JsonName("likes")
    @JsonField
    private val rawLikesCount: String? = null
    var likesCount = 0
        private set

    @JsonName("label")
    @JsonField
    private val rawLabel: String? = null
    lateinit var label: ContentLabel
        private set

    @JsonName("labelDate")
    @JsonField
    private val rawLabelDate: String? = null
    var labelDate: LocalDate? = null
        private set

    @JsonName("categoryName")
    @JsonField
    private val rawCategoryName: String? = null
    lateinit var categoryName: String
        private set

    @JsonName("competitionImageId")
    @JsonField
    private val rawCompetitionImageId: String? = null
    var competitionImageId: String? = null
        private set

    @JsonName("nonRecipe")
    @JsonField
    private val rawIsNonRecipe: String? = null
    var nonRecipe: Boolean = false
        private set

    override fun cancel() {
        // The !! makes cancel() throw when parseField yields nothing for the id, which rejects the
        // whole preview.
        id = parseField(this, Long::class, ARecipePreview::rawId, true)!!
        title = parseField(this, String::class, ARecipePreview::rawTitle, false) ?: ""
        imageId = parseField(this, String::class, ARecipePreview::rawImageId, false)
        authorId = parseField(this, Long::class, ARecipePreview::rawCategoryId, true)!!
        // The nested AUser gets its own cancel() call here, since nothing else in this method
        // converts it; apply returns that same object for the assignment.
        author = (ARecipePreview::rawAuthor.get(this) ?: AUser()).apply {
            cancel()
        }
        likesCount = parseField(this, Int::class, ARecipePreview::rawLikesCount, false) ?: 0
        preparationTimeLabel = parseField(this, String::class, ARecipePreview::rawPreparationTime, false) ?: ""
        label = parseField(this, ContentLabel::class, ARecipePreview::rawLabel, false) ?: ContentLabel.NONE
        categoryName = parseField(this, String::class, ARecipePreview::rawCategoryName, false) ?: ""
        // Parsed into a LocalDate, and left null when the label date is absent.
        labelDate = parseField(this, LocalDate::class, ARecipePreview::rawLabelDate, false)
        competitionImageId = parseField(this, String::class, ARecipePreview::rawCompetitionImageId, false)
        nonRecipe = parseField(this, Boolean::class, ARecipePreview::rawIsNonRecipe, false) ?: false

        // Runs last, so the base class works on a preview whose own fields are already filled.
        super.cancel()
    }

    /**
     * Equality covers every raw field, including the nested raw author through its own equals;
     * parsed properties and localId are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ARecipePreview) return false
        if (rawId != other.rawId) return false
        if (rawTitle != other.rawTitle) return false
        if (rawImageId != other.rawImageId) return false
        if (rawCategoryId != other.rawCategoryId) return false
        if (rawAuthor != other.rawAuthor) return false
        if (rawPreparationTime != other.rawPreparationTime) return false
        if (rawLikesCount != other.rawLikesCount) return false
        if (rawLabel != other.rawLabel) return false
        if (rawLabelDate != other.rawLabelDate) return false
        if (rawCategoryName != other.rawCategoryName) return false
        if (rawCompetitionImageId != other.rawCompetitionImageId) return false
        if (rawIsNonRecipe != other.rawIsNonRecipe) return false
        return true
    }

    /**
     * Uses the same raw fields in the same order as equals, with null contributing 0, so equal
     * previews produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = rawId?.hashCode() ?: 0
        result = 31 * result + (rawTitle?.hashCode() ?: 0)
        result = 31 * result + (rawImageId?.hashCode() ?: 0)
        result = 31 * result + (rawCategoryId?.hashCode() ?: 0)
        result = 31 * result + (rawAuthor?.hashCode() ?: 0)
        result = 31 * result + (rawPreparationTime?.hashCode() ?: 0)
        result = 31 * result + (rawLikesCount?.hashCode() ?: 0)
        result = 31 * result + (rawLabel?.hashCode() ?: 0)
        result = 31 * result + (rawLabelDate?.hashCode() ?: 0)
        result = 31 * result + (rawCategoryName?.hashCode() ?: 0)
        result = 31 * result + (rawCompetitionImageId?.hashCode() ?: 0)
        result = 31 * result + (rawIsNonRecipe?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ARecipePreview(rawId=$rawId, rawTitle=$rawTitle, rawImageId=$rawImageId, rawCategoryId=$rawCategoryId, rawAuthor=$rawAuthor, rawPreparationTime=$rawPreparationTime, rawLikesCount=$rawLikesCount, rawLabel=$rawLabel, rawLabelDate=$rawLabelDate, rawCategoryName=$rawCategoryName, rawCompetitionImageId=$rawCompetitionImageId, rawIsNonRecipe=$rawIsNonRecipe)"
    }

    /**
     * Calls author.toUser() and reads lateinit fields, so calling it before cancel() throws.
     */
    override val contentPreview: ContentPreview get() {
        return RecipePreview(
            id = id,
            title = title,
            imageId = imageId,
            categoryId = authorId,
            author = author.toUser(),
            preparationTimeLabel = preparationTimeLabel,
            likesCount = likesCount,
            label = label,
            categoryName = categoryName,
            labelDate = labelDate,
            competitionImageId = competitionImageId,
            isNonRecipe = nonRecipe,
            localId = localId,
        )
    }

}

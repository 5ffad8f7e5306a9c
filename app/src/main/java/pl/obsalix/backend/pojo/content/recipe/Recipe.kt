/*
 * A loaded recipe as the reader shows it: its id, title, share url, adult-only and non-recipe
 * flags, author, description, time and servings labels, ingredient groups, preparation steps,
 * label, kitchen tools, video and blog links, recommended recipes, the users who cooked it and the photos of
 * its comments (the first page and their total); it always reports the RECIPE content type.
 */
package pl.obsalix.backend.pojo.content.recipe

import app.article.ArticleItem
import content.ContentLabel
import pl.obsalix.backend.pojo.ContentType
import pl.obsalix.backend.pojo.content.IngredientsGroup
import pl.obsalix.backend.pojo.content.PreparationStep
import pl.obsalix.backend.pojo.content.comment.ImageComment
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.backend.pojo.user.User
import java.time.LocalDate

data class Recipe(
    override val id: Long,
    override val title: String,
    override val url: String,
    override val isAdultOnly: Boolean,
    val author: User,
    val description: String,
    val cookingTimeLabel: String,
    val prepTimeLabel: String,
    val servingsCountLabel: String,
    val servings: String,
    val ingredientsGroups: List<IngredientsGroup>,
    val preparationSteps: List<PreparationStep>,
    val isNonRecipe: Boolean,
    val label: ContentLabel,
    val labelDate: LocalDate?,
    val competitionImageId: String?,
    val tools: List<String>,
    val videoUrl: String?,
    val blogUrl: String?,
    val recommendedRecipes: ArrayList<ContentPreview>,
    val executors: ArrayList<User>,
    val imageComments: ArrayList<ImageComment>,
    val imageCommentsTotal: Int
) : ArticleItem {
    override val type = ContentType.RECIPE
}

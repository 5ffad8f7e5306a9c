/*
 * A loaded recipe as the reader shows it: its id, title, share url, adult-only and non-recipe
 * flags, author, description, time and servings labels, ingredient groups, preparation steps and
 * label; it always reports the RECIPE content type.
 */
package pl.obsalix.backend.pojo.content.recipe

import app.article.ArticleItem
import content.ContentLabel
import pl.obsalix.backend.pojo.ContentType
import pl.obsalix.backend.pojo.content.IngredientsGroup
import pl.obsalix.backend.pojo.content.PreparationStep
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
    val competitionImageId: String?
) : ArticleItem {
    override val type = ContentType.RECIPE
}

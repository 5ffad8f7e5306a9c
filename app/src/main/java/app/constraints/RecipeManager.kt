/*
 * Items manager of a recipe page: the header, description, ingredient groups with the copy
 * button, preparation steps, the report button and the comment section, rebuilt on every load.
 */
package app.constraints

import app.article.ArticleItem
import app.content.description.DescriptionItem
import app.content2.ContentItem
import app.recipe.steps.StepsContentData
import app.recipe.steps.StepsItem
import app.report.ReportContentButtonData
import app.report.ReportContentButtonItem
import app.ui.predicate.ContentCommentsData
import assistant2.AssistantHighlightData
import descriptionitem.RecipeContentData
import ingredients.ContentItemModel
import ingredients.IngredientsContentData
import ingredients.IngredientsCopyButtonContentData
import ingredients.IngredientsCopyButtonItem
import pl.obsalix.backend.pojo.content.recipe.Recipe
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview
import pl.obsalix.smaker.R
import pl.obsalix.smaker.reader.content.ContentViewGroup
import pl.obsalix.smaker.reader.content.ContentViewGroupData
import recipe2.HeaderContentData
import recipe2.RecipeHeaderItem

class RecipeManager(data: ContentViewGroupData, eventListener: ContentViewGroup) :
    ContentItemsManager(data, eventListener) {

    override fun load(content: ArticleItem, data: ContentCommentsData, highlight: AssistantHighlightData?) {
        val recipe = content as Recipe
        val preview = currentPreview as RecipePreview
        val items = ArrayList<ContentItem>()
        items += RecipeHeaderItem(HeaderContentData(preview, recipe, highlight))
        items += DescriptionItem(RecipeContentData(recipe))
        recipe.ingredientsGroups.forEachIndexed { index, group ->
            items += ContentItemModel(IngredientsContentData(group.name, group.ingredients, index, highlight))
        }
        items += IngredientsCopyButtonItem(IngredientsCopyButtonContentData(recipe))
        recipe.preparationSteps.forEachIndexed { index, step ->
            items += StepsItem(StepsContentData(index + 1, step, preview, highlight))
        }
        items += ReportContentButtonItem(ReportContentButtonData(recipe))
        ContentItemsManager.buildItems(recipe, data, R.string.content_comments_header, null).forEach { items += it as ContentItem }
        submitItems(items)
    }
}

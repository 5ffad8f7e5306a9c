/*
 * Items manager of a recipe page: the header, its video, description, ingredient groups with the
 * copy button, the first recipe ad place, kitchen tools, preparation steps, the blog link, the
 * users who cooked it with their photos, the report button, the second recipe ad place, the
 * comment section and the recommended recipes, rebuilt on every load. Video, tools, blog and
 * recommended recipes appear only when the recipe has them.
 */
package app.constraints

import app.article.ArticleItem
import app.blog.content.BlogContentData
import app.blog.content.BlogItem
import app.content3.ExecutorsContentData
import app.content3.ExecutorsItem
import app.content.VideoWebItem
import app.content.WebVideoContentData
import app.content.description.DescriptionItem
import app.content2.ContentItem
import app.recipe.steps.StepsContentData
import app.recipe.steps.StepsItem
import app.recipe.tools.ToolsContentData
import app.recipe.tools.ToolsItem
import app.report.ReportContentButtonData
import app.report.ReportContentButtonItem
import app.ui.predicate.ContentCommentsData
import assistant2.AssistantHighlightData
import descriptionitem.RecipeContentData
import ingredients.ContentItemModel
import ingredients.IngredientsContentData
import ingredients.IngredientsCopyButtonContentData
import ingredients.IngredientsCopyButtonItem
import items.AdContentData
import items.AdItem
import pl.obsalix.backend.pojo.content.recipe.Recipe
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview
import pl.obsalix.smaker.R
import pl.obsalix.smaker.ad.AdPlaces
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
        recipe.videoUrl?.let { items += VideoWebItem(WebVideoContentData(it)) }
        items += DescriptionItem(RecipeContentData(recipe))
        recipe.ingredientsGroups.forEachIndexed { index, group ->
            items += ContentItemModel(IngredientsContentData(group.name, group.ingredients, index, highlight))
        }
        items += IngredientsCopyButtonItem(IngredientsCopyButtonContentData(recipe))
        items += AdItem(AdContentData(AdPlaces.RECTANGLE_RECIPE, R.dimen.margin24, false))
        if (recipe.tools.isNotEmpty()) items += ToolsItem(ToolsContentData(recipe.tools))
        recipe.preparationSteps.forEachIndexed { index, step ->
            items += StepsItem(StepsContentData(index + 1, step, preview, highlight))
        }
        recipe.blogUrl?.let { items += BlogItem(BlogContentData(it)) }
        items += ExecutorsItem(ExecutorsContentData(recipe.id, recipe.type, recipe.imageComments, recipe.imageCommentsTotal, recipe.executors))
        items += ReportContentButtonItem(ReportContentButtonData(recipe))
        items += AdItem(AdContentData(AdPlaces.RECTANGLE_RECIPE2, R.dimen.margin24, false))
        ContentItemsManager.buildItems(recipe, data, R.string.content_comments_header, null).forEach { items += it as ContentItem }
        ContentItemsManager.buildPreviewItems(recipe.id, recipe.recommendedRecipes, R.string.recommended_recipes_header, null, null)
            .forEach { items += it as ContentItem }
        submitItems(items)
    }
}

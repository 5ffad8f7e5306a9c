/*
 * Article content entry holding the recipe that the ingredient copy button acts on.
 */
package ingredients

import app.content2.ArticleContentData
import pl.obsalix.backend.pojo.content.recipe.Recipe

data class IngredientsCopyButtonContentData(val recipe: Recipe) : ArticleContentData

/*
 * Wraps the loaded recipe as the ArticleContentData of the reader's description item.
 */
package descriptionitem

import app.content2.ArticleContentData
import pl.obsalix.backend.pojo.content.recipe.Recipe

data class RecipeContentData(val recipe: Recipe) : ArticleContentData

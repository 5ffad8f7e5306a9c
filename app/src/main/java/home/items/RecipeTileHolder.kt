/*
 * Latest-recipes row holding one SingleLatestRecipeView card.
 */
package home.items

import pl.obsalix.smaker.home.today.latest.SingleLatestRecipeView

class RecipeTileHolder(view: SingleLatestRecipeView) : HomeItemHolder(view)

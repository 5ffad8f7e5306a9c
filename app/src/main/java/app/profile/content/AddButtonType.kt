/*
 * The add buttons of the user's own profile content list: add a recipe, or learn how to earn.
 * Each carries the icon and label its button shows.
 */
package app.profile.content

import pl.obsalix.smaker.R

enum class AddButtonType(val iconRes: Int, val labelRes: Int) {
    ADD_RECIPE(R.drawable.ic_add_recipe_dialog, R.string.tutorial_add_recipe_title),
    EARN(R.drawable.ic_add_translated, R.string.profile_root_earn_with_smaker_item),
}

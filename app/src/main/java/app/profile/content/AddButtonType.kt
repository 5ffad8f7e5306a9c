/*
 * The add buttons of the user's own profile content list: add a recipe, or learn how to earn.
 */
package app.profile.content

enum class AddButtonType {
    ADD_RECIPE,
    EARN,
}

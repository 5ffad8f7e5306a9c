/*
 * Returns true for any Status other than Completed or Error.
 */
package app.recipe.model

fun Status.isNotTerminal() = this != Status.Completed && this != Status.Error

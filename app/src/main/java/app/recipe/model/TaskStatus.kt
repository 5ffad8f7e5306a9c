/*
 * Returns true for any JobStatus other than Completed or Error.
 */
package app.recipe.model

fun JobStatus.isNotTerminal() = this != JobStatus.Completed && this != JobStatus.Error

/*
 * What an in-layout snackbar shows: its message, and what a tap on its retry label does after the
 * snackbar is hidden.
 */
package snackbar

data class ViewData(
    val message: String,
    val onDismiss: () -> Unit,
)

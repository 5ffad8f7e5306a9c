/*
 * LoadIngredientsAction uses newItemName before suggestSearchItemId and ignores both unless
 * success is true.
 */
package pl.obsalix.smaker.bottomsheet.content

data class ValidateResult(
        val success: Boolean,
        val suggestSearchItemId: Long? = null,
        val newItemName: String? = null
)

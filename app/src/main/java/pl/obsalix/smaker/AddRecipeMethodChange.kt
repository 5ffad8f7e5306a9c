/*
 * Dialog operation carrying the callback that receives an image result.
 */
package pl.obsalix.smaker

import pl.obsalix.smaker.recipe.add.host.ImageResultCallback

internal data class AddRecipeMethodChange(
    val listener: ImageResultCallback
) : DialogOperation()

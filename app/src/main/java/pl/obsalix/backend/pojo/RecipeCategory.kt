/*
 * A Parcelable recipe category holding an id, a name, a filter identifier and an image id that may
 * be null.
 */
package pl.obsalix.backend.pojo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecipeCategory(
  val id: Long,
  val name: String,
  val filterId: String,

  val imageId: String?
) : Parcelable

/*
 * A Parcelable article category holding an id, a name and a filter identifier.
 */
package pl.obsalix.backend.pojo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ArticleCategory(
  val id: Long,
  val name: String,
  val filterId: String
) : Parcelable

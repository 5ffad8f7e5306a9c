/*
 * Pairs a raw API response of any payload type with the occasional items database. Because the
 * response is star-projected, equality relies on ApiResponse's own equals, and both fields must
 * match.
 */
package pl.obsalix.smaker.home

import pl.obsalix.backend.api.ApiResponse
import pl.obsalix.backend.pojo.database.ItemsDatabase

class OccasionalResponseData(
  val occasionalRes: ApiResponse<*>,
  val occasionalDatabase: ItemsDatabase
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OccasionalResponseData) return false
    if (occasionalRes != other.occasionalRes) return false
    if (occasionalDatabase != other.occasionalDatabase) return false
    return true
  }
  override fun hashCode(): Int = (occasionalRes.hashCode() * 31) + occasionalDatabase.hashCode()
  override fun toString(): String = "OccasionalResponseData(occasionalRes=$occasionalRes, occasionalDatabase=$occasionalDatabase)"
}

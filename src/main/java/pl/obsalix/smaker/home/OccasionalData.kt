/*
 * Pairs an occasional recipe previews list with its items database. Equality and hashing cover
 * both fields, and the hash is the occasional hash times 31 plus the database hash.
 */
package pl.obsalix.smaker.home

import pl.obsalix.backend.pojo.database.ItemsDatabase
import recipes.RecipePreviewsList

class OccasionalData(
  val occasional: RecipePreviewsList,
  val occasionalDatabase: ItemsDatabase
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OccasionalData) return false
    if (occasional != other.occasional) return false
    if (occasionalDatabase != other.occasionalDatabase) return false
    return true
  }
  override fun hashCode(): Int = (occasional.hashCode() * 31) + occasionalDatabase.hashCode()
  override fun toString(): String = "OccasionalData(occasional=$occasional, occasionalDatabase=$occasionalDatabase)"
}

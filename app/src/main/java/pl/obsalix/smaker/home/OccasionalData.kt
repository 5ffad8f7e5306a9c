/*
 * Pairs an result recipe previews list with its items database. Equality and hashing cover
 * both fields, and the hash is the result hash times 31 plus the database hash.
 */
package pl.obsalix.smaker.home

import pl.obsalix.backend.pojo.database.ItemsDatabase
import pl.obsalix.backend.pojo.preview.ContentPreview

class OccasionalData(
  val result: LoadedList<ContentPreview>,
  val database: ItemsDatabase
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OccasionalData) return false
    if (result != other.result) return false
    if (database != other.database) return false
    return true
  }
  override fun hashCode(): Int = (result.hashCode() * 31) + database.hashCode()
  override fun toString(): String = "OccasionalData(result=$result, database=$database)"
}

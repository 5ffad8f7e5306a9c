/*
 * Pairs an article previews list with its items database. Equality and hashing use both fields, so
 * two instances match only when both their lists and their databases are equal.
 */
package pl.obsalix.smaker.home

import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.backend.pojo.database.ItemsDatabase

class ArticlesData(
  val result: LoadedList<ContentPreview>,
  val database: ItemsDatabase
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ArticlesData) return false
    if (result != other.result) return false
    if (database != other.database) return false
    return true
  }
  override fun hashCode(): Int = (result.hashCode() * 31) + database.hashCode()
  override fun toString(): String = "ArticlesData(result=$result, database=$database)"
}

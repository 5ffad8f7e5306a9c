/*
 * Pairs a raw articles API response of any payload type with the articles database. Equality and
 * the hash combine both fields, with the response hash multiplied by 31.
 */
package pl.obsalix.smaker.home

import pl.obsalix.backend.api.ApiResponse
import pl.obsalix.backend.pojo.database.ItemsDatabase

class ArticlesResponseData(
  val articlesRes: ApiResponse<*>,
  val articlesDatabase: ItemsDatabase
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ArticlesResponseData) return false
    if (articlesRes != other.articlesRes) return false
    if (articlesDatabase != other.articlesDatabase) return false
    return true
  }
  override fun hashCode(): Int = (articlesRes.hashCode() * 31) + articlesDatabase.hashCode()
  override fun toString(): String = "ArticlesResponseData(articlesRes=$articlesRes, articlesDatabase=$articlesDatabase)"
}

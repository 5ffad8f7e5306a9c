/*
 * Pairs an article previews list with its items database. Equality and hashing use both fields, so
 * two instances match only when both their lists and their databases are equal.
 */
package pl.obsalix.smaker.home

import app.articles.previews.ArticlePreviewsList
import pl.obsalix.backend.pojo.database.ItemsDatabase

class ArticlesData(
  val articles: ArticlePreviewsList,
  val articlesDatabase: ItemsDatabase
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ArticlesData) return false
    if (articles != other.articles) return false
    if (articlesDatabase != other.articlesDatabase) return false
    return true
  }
  override fun hashCode(): Int = (articles.hashCode() * 31) + articlesDatabase.hashCode()
  override fun toString(): String = "ArticlesData(articles=$articles, articlesDatabase=$articlesDatabase)"
}

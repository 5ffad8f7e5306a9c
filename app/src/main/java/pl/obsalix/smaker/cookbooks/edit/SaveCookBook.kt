/*
 * Event asking for edits to be persisted: cookbook, items to remove, optional new title and both
 * database id values.
 */
package pl.obsalix.smaker.cookbooks.edit

import pl.obsalix.backend.pojo.cookbook.Cookbook
import pl.obsalix.backend.pojo.preview.ContentPreview

internal data class SaveCookBook(
  val cookbook: Cookbook,
  val itemsToRemove: Set<ContentPreview>,
  val titleToSave: String?,
  val databaseId: Int,
  val contentFragmentDatabaseId: Int?,
) : CookBookEditEvent()

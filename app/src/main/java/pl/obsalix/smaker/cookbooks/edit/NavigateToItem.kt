/*
 * Event asking the screen to open one previewed item of the cookbook.
 */
package pl.obsalix.smaker.cookbooks.edit

import pl.obsalix.backend.pojo.cookbook.Cookbook
import pl.obsalix.backend.pojo.preview.ContentPreview

internal data class NavigateToItem(
  val cookbook: Cookbook,
  val databaseId: Int,
  val item: ContentPreview,
) : CookBookEditEvent()

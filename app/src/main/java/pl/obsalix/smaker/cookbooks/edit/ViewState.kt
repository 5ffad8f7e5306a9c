/*
 * Immutable snapshot of the cookbook edit screen: the cookbook, pending title and removals, saving
 * flag, loaded paging dependencies and the adapter-submit flag.
 */
package pl.obsalix.smaker.cookbooks.edit

import pl.obsalix.backend.pojo.cookbook.Cookbook
import pl.obsalix.backend.pojo.preview.ContentPreview

data class ViewState(
  val cookbook: Cookbook,
  val titleToSave: String?,
  val isSaving: Boolean,
  val contentFragmentDatabaseId: Int?,
  val backCounterOnCookBookRemove: Int,
  val itemsToRemove: Set<ContentPreview>,
  val result: CookBookEditDependencies?,
  val submitDataOnAdapter: Boolean,
)

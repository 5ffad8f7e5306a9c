/*
 * Event opening one preview, with its cookbook and the paging source's itemCount passed as
 * databaseId.
 */
package pl.obsalix.smaker.cookbooks.content

import pl.obsalix.backend.pojo.cookbook.Cookbook
import pl.obsalix.backend.pojo.preview.ContentPreview

data class NavigateToItem(
    val cookbook: Cookbook,
    val databaseId: Int,
    val item: ContentPreview
) : ContentItemBase()

/*
 * Event opening the editor with the cookbook, stored itemCount and current search phrase.
 */
package pl.obsalix.smaker.cookbooks.content

import pl.obsalix.backend.pojo.cookbook.Cookbook

data class NavigateToEditing(
    val item: Cookbook,
    val contentFragmentDatabaseId: Int,
    val searchPhrase: String?
) : ContentItemBase()

/*
 * Carries a cookbook for a delete click, as the same event type as DatabaseUpdate.
 */
package pl.obsalix.smaker.cookbooks.root

import pl.obsalix.backend.pojo.cookbook.Cookbook

data class DeleteClick(val item:Cookbook): CookBookRootIntent()

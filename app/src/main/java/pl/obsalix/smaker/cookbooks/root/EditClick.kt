/*
 * Carries a cookbook for an edit click, as the same event type as DatabaseUpdate.
 */
package pl.obsalix.smaker.cookbooks.root

import pl.obsalix.backend.pojo.cookbook.Cookbook

data class EditClick(val item: Cookbook): CookBookRootIntent()

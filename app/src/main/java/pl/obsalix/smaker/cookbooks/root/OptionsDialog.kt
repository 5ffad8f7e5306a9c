/*
 * Carries the cookbook whose options dialog is requested, as a CookBookRootItem.
 */
package pl.obsalix.smaker.cookbooks.root

import pl.obsalix.backend.pojo.cookbook.Cookbook

data class OptionsDialog(val item:Cookbook): CookBookRootItem()

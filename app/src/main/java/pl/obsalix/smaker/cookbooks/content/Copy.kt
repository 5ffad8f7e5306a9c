/*
 * Event asking to copy the given cookbook, emitted for signed-in users.
 */
package pl.obsalix.smaker.cookbooks.content

import pl.obsalix.backend.pojo.cookbook.Cookbook

data class Copy(val item: Cookbook) : ContentItemBase()

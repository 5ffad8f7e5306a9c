/*
 * Event asking to share the given cookbook.
 */
package pl.obsalix.smaker.cookbooks.content

import pl.obsalix.backend.pojo.cookbook.Cookbook

data class Share(val item: Cookbook) : ContentItemBase()

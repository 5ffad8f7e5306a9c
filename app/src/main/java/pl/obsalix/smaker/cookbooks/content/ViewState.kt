/*
 * Immutable screen state: the cookbook, its header data, content dependencies and a nullable like
 * flag.
 */
package pl.obsalix.smaker.cookbooks.content

import pl.obsalix.backend.pojo.cookbook.Cookbook

data class ViewState(
        val cookbook: Cookbook,
        val headerData: HeaderData,
        val result: ContentDependencies,
        val isLiked: Boolean?) {}

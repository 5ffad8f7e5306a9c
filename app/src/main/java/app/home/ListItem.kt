/*
 * Search filter entry identified by id; toString labels it "Item", not ListItem.
 */
package app.home

import pl.obsalix.backend.pojo.filter.FilterFirstLevelOption

data class ListItem(
    val id: Long,
    val type: SearchFilterType,
    val data: FilterFirstLevelOption?
) {
    override fun toString(): String = "Item(id=$id, type=$type, data=$data)"
}

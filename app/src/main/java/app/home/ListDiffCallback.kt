/*
 * Serves many RecyclerView lists with one DiffUtil callback: mode picks the element type and the
 * rule that matches items. Each branch casts elements to that type, so the lists must hold only
 * it.
 */
package app.home

import androidx.recyclerview.widget.DiffUtil
import pl.obsalix.backend.pojo.cookingplanner.PlannerAdapterItem
import pl.obsalix.smaker.dialog.SuggestItem
import pl.obsalix.smaker.search.filters.multichoice.FirstLevelItem
import pl.obsalix.smaker.search.filters.multichoice.InitialSelectItem
import pl.obsalix.smaker.search.filters.multichoice.SecondLevelItem
import pl.obsalix.smaker.shopping.edit.EditItem
import pl.obsalix.smaker.shopping.root.Item

class ListDiffCallback(private val oldItems: List<*>, private val newItems: List<*>, private val mode: Int) : DiffUtil.Callback() {

    /**
     * Mode 4 compares only the data of each ContentItem, so two wrappers with equal data count as
     * unchanged; other modes use the elements' own equals.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (mode) {
            4 ->
                (oldItems[oldItemPosition] as app.content2.ContentItem).data == (newItems[newItemPosition] as app.content2.ContentItem).data
            else ->
                oldItems[oldItemPosition] == newItems[newItemPosition]
        }
    }

    /**
     * Decides identity per mode, mostly by an id field of the cast type.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (mode) {
            0 ->
                (oldItems[oldItemPosition] as app.home.ListItem).id == (newItems[newItemPosition] as app.home.ListItem).id
            1 ->
                (oldItems[oldItemPosition] as SuggestItem).id == (newItems[newItemPosition] as SuggestItem).id
            // Modes 2 and 3 compare the values the observables hold at diff time, so a value
            // change between diffs alters identity.
            2,
            3 ->
                (oldItems[oldItemPosition] as PlannerAdapterItem).observable.value == (newItems[newItemPosition] as PlannerAdapterItem).observable.value
            4 ->
                (oldItems[oldItemPosition] as app.content2.ContentItem).contentId == (newItems[newItemPosition] as app.content2.ContentItem).contentId
            // Mode 5 lists mix three kinds: any two InitialSelectItem entries match each other,
            // first-level and second-level entries match by option uid, and mismatched kinds never
            // match.
            5 ->
                if (oldItems[oldItemPosition] is InitialSelectItem && newItems[newItemPosition] is InitialSelectItem) {
                    true
                } else if (oldItems[oldItemPosition] is FirstLevelItem && newItems[newItemPosition] is FirstLevelItem) {
                    (oldItems[oldItemPosition] as FirstLevelItem).firstLevelOption.uid == (newItems[newItemPosition] as FirstLevelItem).firstLevelOption.uid
                } else if (oldItems[oldItemPosition] is SecondLevelItem && newItems[newItemPosition] is SecondLevelItem) {
                    (oldItems[oldItemPosition] as SecondLevelItem).secondLevelOption.uid == (newItems[newItemPosition] as SecondLevelItem).secondLevelOption.uid
                } else {
                    false
                }
            // Mode 6 matches EditItem by id; any other mode value falls to Item id.
            6 ->
                (oldItems[oldItemPosition] as EditItem).id == (newItems[newItemPosition] as EditItem).id
            else ->
                (oldItems[oldItemPosition] as Item).id == (newItems[newItemPosition] as Item).id
        }
    }

    /**
     * DiffUtil reads both sizes to bound the positions it passes to the comparisons.
     */
    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun getOldListSize(): Int {
        return oldItems.size
    }
}

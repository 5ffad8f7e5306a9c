/*
 * Wraps a downstream collector so that each emitted page stream of preview items becomes profile
 * list rows before it is passed on. emit casts the value to PagingData of PageItem and maps each
 * item to a cookbook or recipe row by its preview type. On the viewer's own recipe tab it then
 * prepends an add-recipe button. Finally it prepends a title header built from the tab's title
 * resource and the lifecycle, and forwards the result upstream.
 */
package pl.obsalix.smaker.profile.myprofile

import androidx.lifecycle.MutableLiveData as p0
import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertHeaderItem
import androidx.paging.map
import app.profile.content.AddButtonType
import app.profile.content.ContentItem
import app.profile.content.HeaderItem
import app.profile.content.ProfileItemType
import kotlinx.coroutines.flow.FlowCollector
import pl.obsalix.backend.pojo.PreviewType
import pl.obsalix.backend.pojo.cookbook.Cookbook
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.backend.paging.LocalIdHolder as PageItem

internal class ProfileItemsFlow(
    private val upstream: FlowCollector<Any?>,
    private val contentType: ProfileContentType,
    private val lifecycle: p0<Int>,
    private val isMyProfile: Boolean
) : FlowCollector<Any?> {

    /**
     * Only PagingData of PageItem may be emitted here, because any other value fails the unchecked
     * cast.
     */
    override suspend fun emit(value: Any?) {
        var pagingData = (value as PagingData<PageItem>).map {
            when (if (it is Cookbook) it.previewType else (it as ContentPreview).previewType) {
                PreviewType.COOKBOOK -> ContentItem(
                    ProfileItemType.Cookbook,
                    it
                )
                PreviewType.CONTENT -> ContentItem(
                    ProfileItemType.Recipe,
                    it
                )
            }
        }
        // Own recipe list starts with an "add recipe" button
        if (contentType == ProfileContentType.Recipe && isMyProfile) {
            // FULLY_COMPLETE inserts the header only once the front of the list has finished
            // loading, so it never appears above items that arrive later.
            pagingData = pagingData.insertHeaderItem(
                TerminalSeparatorType.FULLY_COMPLETE,
                ContentItem(
                    ProfileItemType.AddButton,
                    AddButtonType.ADD_RECIPE
                )
            )
        }
        // The header is inserted last so it ends up first: the header, then the add button when
        // present, then the mapped items.
        upstream.emit(
            pagingData.insertHeaderItem(
                TerminalSeparatorType.FULLY_COMPLETE,
                ContentItem(ProfileItemType.Header, HeaderItem(contentType.titleRes, lifecycle))
            )
        )
    }
}

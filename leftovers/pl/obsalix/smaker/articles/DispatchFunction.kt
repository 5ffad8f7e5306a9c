/*
 * Packs many small callbacks into one function class. Each instance stores a kind number and a
 * target object. invoke switches on the kind, casts the target to the type that kind expects, and
 * either acts on it or returns a derived value. Value kinds return stable item keys or new paging
 * sources that SmakerService builds from a database. Action kinds show sheets, launch coroutines,
 * trigger retries or flip a flag, then return Unit. Kind and target must match, since every branch
 * casts.
 */
package pl.obsalix.smaker.articles

import androidx.lifecycle.viewModelScope
import androidx.paging.u3_2

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

import actions.SheetAction
import app.navigation2.NavigationFragment
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.pojo.content.comment.ImageComment
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview
import pl.obsalix.smaker.bottomsheet.content.ContentBottomSheet2
import pl.obsalix.smaker.bottomsheet.content.ContentListBottomSheet
import pl.obsalix.smaker.bottomsheet.content.ContentSheetAction
import pl.obsalix.smaker.bottomsheet.photo.PhotoBottomSheet
import pl.obsalix.smaker.bottomsheet.photo.PhotoFetchCoroutine
import pl.obsalix.smaker.cookbooks.content.ContentDependencies
import pl.obsalix.smaker.cookbooks.content.CookBookContentAdapter
import pl.obsalix.smaker.cookbooks.edit.CookBookEditAdapter
import pl.obsalix.smaker.cookbooks.edit.CookBookEditDependencies
import pl.obsalix.smaker.home.category.CategoryItemType
import pl.obsalix.smaker.home.category.CategoryRecipesListView
import pl.obsalix.smaker.home.category.ListItem
import pl.obsalix.smaker.home.HomeSection
import pl.obsalix.smaker.home.HomeItem
import pl.obsalix.smaker.latest.LatestRecipesAdapter
import pl.obsalix.smaker.latest.LatestViewState
import pl.obsalix.smaker.notification.list.NotificationListAdapter
import pl.obsalix.smaker.notification.list.NotificationListFragment
import pl.obsalix.smaker.notification.list.NotificationListState
import pl.obsalix.smaker.occasional.OccasionalContentAdapter
import pl.obsalix.smaker.occasional.ViewState
import pl.obsalix.smaker.profile.MultiSectionAdapter
import pl.obsalix.smaker.profile.ProfileDestination
import pl.obsalix.smaker.profile.ProfileRootEventForwarder
import pl.obsalix.smaker.profile.myprofile.ErrorState
import pl.obsalix.smaker.profile.myprofile.MyProfileViewModel
import pl.obsalix.smaker.profile.myprofile.ProfileLoadingError
import pl.obsalix.smaker.profile.myprofile.SaveToggleCoroutine
import pl.obsalix.smaker.profile.myprofile.SetErrorSnackbar
import pl.obsalix.smaker.reader.executors.ExecutorsAdapter
import pl.obsalix.smaker.reader.executors.Item
import pl.obsalix.smaker.reader.gallery.GalleryItem
import pl.obsalix.smaker.reader.slider.DatabaseHolder
import pl.obsalix.smaker.recipe.add.host.FragmentStep
import pl.obsalix.smaker.recipe.add.host.HostItem
import pl.obsalix.smaker.search.result.ResultEntry
import app.recipe.ocr.ActionBottomSheet

// Runs the callback selected by [kind] on [target].
internal class DispatchFunction : () -> Any {

    private val kind: Int
    private val target: Any

    /**
     * Stores only the adapter as target; the navigation fragment is accepted but not kept.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(navigationFragment: NavigationFragment, adapter: u3_2, kind: Int) {
        this.kind = kind
        this.target = adapter
    }

    constructor(target: Any, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * The result type depends on kind: an item key, a paging source, or Unit from the shared
     * return at the end.
     */
    override fun invoke(): Any {
        val unit = Unit
        val item = target
        // A target of the wrong type for its kind throws ClassCastException at the cast.
        when (kind) {
            0 -> {
                item as TypedItem
                return when (item.type) {
                    // The when is exhaustive over the enum, so adding an ArticleCategoryKind value
                    // forces a new branch here.
                    ArticleCategoryKind.ArticleCategory -> item.data.category.id
                }
            }
            1 -> {
                (item as ContentListBottomSheet).apply {
                    // Shows an action sheet whose action is bound to this list sheet.
                    showSheet(ActionBottomSheet(SheetAction(this, 1), 11))
                }
            }
            2 -> {
                (item as ContentBottomSheet2).apply {
                    showSheet(ActionBottomSheet(ContentSheetAction(this, 1), 11))
                }
            }
            3 -> {
                (item as PhotoBottomSheet).apply {
                    // The lambda passed to launchPicker runs PhotoFetchCoroutine against the same
                    // sheet.
                    launchPicker { PhotoFetchCoroutine(this@apply).run() }
                }
            }
            4 -> {
                // Kinds 4, 6, 11, 12, 17 and 27 and the else branch each return a fresh paging
                // source, each built from a different holder's database field.
                return SmakerService.createPagingSource((item as ContentDependencies).database)
            }
            5 -> {
                (item as CookBookContentAdapter).t()
            }
            6 -> {
                return SmakerService.createPagingSource((item as CookBookEditDependencies).database)
            }
            7 -> {
                (item as CookBookEditAdapter).t()
            }
            // Clears a shared Boolean reference, so any code holding the same Ref sees false.
            8 -> {
                (item as Ref.BooleanRef).element = false
            }
            9 -> {
                item as HomeItem
                return when (item.type) {
                    // Today always keys as -1L, and a category entry keys by its category id, so
                    // an id of 5 gives 5.
                    HomeSection.Today -> -1L
                    HomeSection.Category -> (item.data as CategoryRecipesListView.Data).category.id
                }
            }
            10 -> {
                // Header, Filters and Ad rows key by fixed strings, while recipe tiles key by the
                // preview's localId, so the key type depends on the row.
                return when ((item as ListItem).type) {
                    CategoryItemType.Header -> "header"
                    CategoryItemType.Filters -> "filters"
                    CategoryItemType.RecipeTileView -> (item.data as RecipePreview).localId
                    CategoryItemType.Ad -> "ad"
                }
            }
            11 -> {
                return SmakerService.createPagingSource((item as CategoryRecipesListView.Data).database)
            }
            12 -> {
                return SmakerService.createPagingSource((item as LatestViewState).db)
            }
            13 -> {
                (item as LatestRecipesAdapter).t()
            }
            14 -> {
                (item as NotificationListFragment).viewModel
                    .handleAction(NotificationListState.Back)
            }
            15 -> {
                (item as NotificationListAdapter).t()
            }
            16 -> {
                (item as OccasionalContentAdapter).t()
            }
            17 -> {
                return SmakerService.createPagingSource((item as ViewState).db)
            }
            18 -> {
                item as MultiSectionAdapter
                (item.source as ProfileRootEventForwarder).invoke(ProfileDestination.Login)
            }
            19 -> {
                (item as ProfileLoadingError).retry.invoke()
            }
            20 -> {
                (item as SetErrorSnackbar).error.snackbarMessageLabel.invoke()
            }
            21 -> {
                (item as ErrorState).retry.invoke()
            }
            22 -> {
                item as MyProfileViewModel
                // Launched in viewModelScope so the save toggle is cancelled when the view model
                // is cleared.
                item.viewModelScope.launch {
                    SaveToggleCoroutine(viewModel = item).run()
                }
            }
            23 -> {
                // Executor rows key by their user's localId.
                return (item as Item).user.localId
            }
            24 -> {
                (item as ExecutorsAdapter).t()
            }
            25 -> {
                item as GalleryItem
                // Gallery entries key by the localId of their ImageComment data, and any other
                // data type throws at the cast.
                return (item.data as ImageComment).localId
            }
            26 -> {
                (item as ExecutorsAdapter).t()
            }
            27 -> {
                return SmakerService.createPagingSource((item as DatabaseHolder).database)
            }
            28 -> {
                return when ((item as HostItem).type) {
                    // Wizard steps map to keys 1 through 4 in step order.
                    FragmentStep.BasicInformation -> 1L
                    FragmentStep.Ingredients -> 2L
                    FragmentStep.PreparationSteps -> 3L
                    FragmentStep.AdditionalInformation -> 4L
                }
            }
            else -> {
                // Catches every kind outside 0 to 28, including negative values, and builds the
                // source from the ResultEntry's second component.
                return SmakerService.createPagingSource((item as ResultEntry).second)
            }
        }
        // Reached only by action branches, which return no value of their own.
        return unit
    }
}

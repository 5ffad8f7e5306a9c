/*
 * Routes one incoming value to one of many unrelated callbacks, chosen by the integer type given
 * at construction, and casts the two captured objects to whatever that branch needs. Most branches
 * update a fragment's or view's binding: the edit screen's empty state, paged-list errors, planner
 * week selection, error texts and image loading. The rest forward a value, some only under a
 * condition. Type, handler and target must be
 * built together to match a branch, because every branch casts them without checking and a
 * mismatch throws ClassCastException.
 */
package pl.obsalix.smaker.cookbooks.edit

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.binding.CookBookEditBinding
import app.binding.FiltersBinding
import app.binding.FragmentGalleryBinding
import app.binding.NotificationsBinding
import databinding.FragmentCookingPlannerBinding
import app.binding.RecyclerErrorBinding
import app.dispatch.ClickAction
import app.views.ErrorInfo
import app.views.ViewClickDispatcher
import app.image.ImageClassCatalog
import app.image.ImageRequestSpec
import app.image.LoadingState
import app.image.UrlImageRequest
import pl.obsalix.smaker.views.image.ImageLoadCallback
import logging.AppLogger
import pl.obsalix.backend.SmakerService
import pl.obsalix.smaker.BuildConstants
import pl.obsalix.smaker.BuildType
import pl.obsalix.smaker.R
import pl.obsalix.smaker.dialog.SuggestItem
import pl.obsalix.smaker.latest.LatestRecipesAdapter
import pl.obsalix.smaker.latest.LatestRecipesListFragment
import pl.obsalix.smaker.notification.list.NotificationListAdapter
import pl.obsalix.smaker.notification.list.NotificationListFragment
import pl.obsalix.smaker.planner.root.CookingPlannerRootFragment
import pl.obsalix.smaker.planner.root.PlannerViewState
import pl.obsalix.smaker.planner.root.WeekChange
import pl.obsalix.smaker.reader.executors.ExecutorsAdapter
import pl.obsalix.smaker.reader.executors.ExecutorsListFragment
import pl.obsalix.smaker.reader.gallery.ExecutorsPhotoGalleryFragment
import pl.obsalix.smaker.search.result.SearchResultAdapter
import pl.obsalix.smaker.search.result.SearchResultView
import pl.obsalix.smaker.utils.getErrorDescription
import pl.obsalix.smaker.utils.getErrorHeader
import pl.obsalix.smaker.utils.isLoaded
import pl.obsalix.smaker.utils.loadError
import pl.obsalix.smaker.utils.showRetrySnackbar
import pl.obsalix.smaker.views.ErrorView
import pl.obsalix.smaker.views.image.AddImageImageView
import pl.obsalix.smaker.views.image.SmakerImageView
import transform.CornerRadiusTransformation
import urls.buildImageUrl

/**
 * Single-argument function whose behaviour is selected by [dispatcherType];
 * [handler] and [target] are the values captured for that behaviour.
 */
class EditCallbackDispatcher(
    @JvmField val dispatcherType: Int,
    @JvmField val handler: Any?,
    @JvmField val target: Any?
) : (Any?) -> Unit {

    /**
     * Any dispatcherType not listed falls into the final branch (18). The expected type of the
     * value depends on the branch, for example an Int for 0, 7, 17 and 18.
     */
    override fun invoke(value: Any?): Unit {
        return when (dispatcherType) {
            0 -> {
                val fragment = handler as CookBookEditFragment
                val itemCount = value as Int
                fragment.allItemsCounter = itemCount

                // Visible once every item is marked for removal
                val allItemsRemoved = !((target as ViewState).itemsToRemove.size < itemCount)

                (fragment.binding!! as CookBookEditBinding).emptyView.apply {
                    // The test is size >= itemCount, so with 3 items the view shows once 3 or more
                    // are marked and hides at 2, and an item count of 0 always shows it.
                    visibility = if (allItemsRemoved) View.VISIBLE else View.GONE
                }
                Unit
            }
            // Forwards null instead of the text when the text is null, blank or equal to the
            // header's current title, so entering "Soups" over an existing "Soups" reaches the
            // callback as null.
            1 -> {
                val view = handler as CookBookEditHeaderView
                (target as (Any?) -> Any?).invoke(
                    (value as String?).takeIf { it != view.title && !it.isNullOrBlank() }
                )
                Unit
            }
            // The chosen suggestion is delivered to the callback before dismiss is called on the
            // target.
            3 -> {
                (handler as (Any?) -> Any?).invoke(value as SuggestItem)
                (target as androidx.appcompat.app.AlertDialog).dismiss()
                Unit
            }
            // Acts only when the source append state is an error; any other state leaves the screen as
            // it is. A failure on the first page replaces the content with the error view and a
            // retry action, while a failure on a later page keeps the loaded items and shows a
            // retry snackbar instead. Both paths require the exception's cause to be non-null.
            4 -> {
                val fragment = handler as LatestRecipesListFragment
                val adapter = target as LatestRecipesAdapter
                val state = (value as androidx.paging.CombinedLoadStates).source.append
                if (state is androidx.paging.LoadState.Error) {
                    val exception = state.error as pl.obsalix.backend.paging.SmakerPagingException
                    if (exception.isFirstPack()) {
                        (fragment.binding!! as FiltersBinding).errorView
                            .showError(exception.cause!!, ClickAction(18, fragment, adapter))
                    } else {
                        showRetrySnackbar((fragment.binding!! as FiltersBinding).coordinatorLayout,
                                fragment.requireContext(),
                                exception.cause!!
                            ) { adapter.retry() }
                    }
                }
                Unit
            }
            // Unlike the other list branches, the error here comes from loadError rather than from
            // source.append, and a non-null result must be a SmakerPagingException or the cast throws.
            5 -> {
                val fragment = handler as NotificationListFragment
                val adapter = target as NotificationListAdapter
                val loadStates = value as androidx.paging.CombinedLoadStates
                val error = loadError(loadStates)
                if (error != null) {
                    val exception = error as pl.obsalix.backend.paging.SmakerPagingException
                    if (exception.isFirstPack()) {
                        (fragment.binding!! as NotificationsBinding).errorView
                            .showError(exception.cause!!, ClickAction(19, fragment, adapter))
                    } else {
                        showRetrySnackbar((fragment.binding!! as NotificationsBinding).coordinatorLayout,
                                fragment.requireContext(),
                                exception.cause!!
                            ) { adapter.retry() }
                    }
                } else if (loadStates.prepend !is androidx.paging.LoadState.Loading && loadStates.append !is androidx.paging.LoadState.Loading) {
                    // Reached only when neither prepend nor append is loading; if isLoaded also holds,
                    // the error view is cleared and the empty view shows only when the adapter's
                    // itemCount is zero. Any other mix of states takes the else branch, which hides
                    // the empty view.
                    if (isLoaded(loadStates)) {
                        (fragment.binding!! as NotificationsBinding).errorView.reset()
                        (fragment.binding!! as NotificationsBinding).emptyView.visibility =
                            if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                    }
                } else {
                    (fragment.binding!! as NotificationsBinding).emptyView.visibility = View.GONE
                }
                Unit
            }
            // Keeps the week spinner, the stored spinnerPosition and the dispatched week in step
            // with the incoming position.
            7 -> {
                val state = handler as PlannerViewState
                val fragment = target as CookingPlannerRootFragment
                val position = value as Int
                val initialDisplay = state.initialDisplay
                // On first display a week change is dispatched only while the stored position is
                // still 0; otherwise the stored choice wins, so stored 2 with incoming 0
                // dispatches nothing and the spinner below is set back to 2.
                if (initialDisplay && state.spinnerPosition == 0) {
                    fragment.viewModel.handleEvent(WeekChange(position))
                } else if (!initialDisplay) {
                    fragment.viewModel.handleEvent(WeekChange(position))
                    // After first display every selection is dispatched, but the call on the
                    // recipes list and the stored position update happen only when the position
                    // actually changes.
                    if (state.spinnerPosition != position) {
                        (fragment.binding!! as FragmentCookingPlannerBinding).recyclerView.scrollToPosition(0)
                        state.spinnerPosition = position
                    }
                }
                (fragment.binding!! as FragmentCookingPlannerBinding).weekSpinner.setSelection(state.spinnerPosition)
                // Cleared after the checks above so that only the first call takes the
                // initial-display path; the spinner selection just before always uses the stored
                // position, not the incoming one.
                state.initialDisplay = false
                (fragment.binding!! as FragmentCookingPlannerBinding).errorView.reset()
                Unit
            }
            // Same error split as case 4, and additionally clears the error view when the state is
            // not loading with the end of pagination reached.
            9 -> {
                val fragment = handler as ExecutorsListFragment
                val adapter = target as ExecutorsAdapter
                val state = (value as androidx.paging.CombinedLoadStates).source.append
                if (state is androidx.paging.LoadState.Error) {
                    val exception = state.error as pl.obsalix.backend.paging.SmakerPagingException
                    if (exception.isFirstPack()) {
                        (fragment.binding!! as RecyclerErrorBinding).errorView
                            .showError(exception.cause!!, ClickAction(23, fragment, adapter))
                    } else {
                        showRetrySnackbar((fragment.binding!! as RecyclerErrorBinding).coordinatorLayout,
                                fragment.requireContext(),
                                exception.cause!!
                            ) { adapter.retry() }
                    }
                } else if (state is androidx.paging.LoadState.NotLoading && state.endOfPaginationReached) {
                    (fragment.binding!! as RecyclerErrorBinding).errorView.reset()
                }
                Unit
            }
            // Same handling as case 9, applied to the gallery layout with retry action types 25
            // and 26.
            10 -> {
                val fragment = handler as ExecutorsPhotoGalleryFragment
                val adapter = target as ExecutorsAdapter
                val state = (value as androidx.paging.CombinedLoadStates).source.append
                if (state is androidx.paging.LoadState.Error) {
                    val exception = state.error as pl.obsalix.backend.paging.SmakerPagingException
                    if (exception.isFirstPack()) {
                        (fragment.binding!! as FragmentGalleryBinding).errorView
                            .showError(exception.cause!!, ClickAction(25, fragment, adapter))
                    } else {
                        showRetrySnackbar((fragment.binding!! as FragmentGalleryBinding).coordinatorLayout,
                                fragment.requireContext(),
                                exception.cause!!
                            ) { adapter.retry() }
                    }
                } else if (state is androidx.paging.LoadState.NotLoading && state.endOfPaginationReached) {
                    (fragment.binding!! as FragmentGalleryBinding).errorView.reset()
                }
                Unit
            }
            // Same error split for the search result view, whose binding supplies both the error
            // view and the coordinator layout for the snackbar; other states are ignored.
            11 -> {
                val view = handler as SearchResultView
                val binding = view.binding
                val adapter = target as SearchResultAdapter
                val state = (value as androidx.paging.CombinedLoadStates).source.append
                if (state is androidx.paging.LoadState.Error) {
                    val exception = state.error as pl.obsalix.backend.paging.SmakerPagingException
                    if (exception.isFirstPack()) {
                        binding.errorView
                            .showError(exception.cause!!, ClickAction(29, view, adapter))
                    } else {
                        showRetrySnackbar(binding.snackbarContainer,
                                view.context,
                                exception.cause!!
                            ) { adapter.retry() }
                    }
                }
                Unit
            }
            // The retry listener, header and description all derive from one ErrorInfo, so the
            // action and the shown texts always refer to the same cause; that cause is then logged
            // with the "ErrorView" tag.
            16 -> {
                val view = handler as ErrorView
                val context = target as Context
                val data = value as ErrorInfo
                val binding = view.binding
                (binding.retryButton as Button).setOnClickListener(ViewClickDispatcher(data, 5))
                val cause = data.cause
                (binding.headerText as TextView).text = getErrorHeader(context, cause)
                (binding.descriptionText as TextView).text = getErrorDescription(context, cause)
                AppLogger.error(cause, "ErrorView")
                Unit
            }
            // Uses the width-specific URL when the request has an imageId, and the request's own
            // url otherwise.
            17 -> {
                val view = handler as AddImageImageView
                val request = target as UrlImageRequest
                val imageWidth = value as Int
                val imageId = request.myImageId
                val imageUrl = if (imageId != null) {
                    imageWidth.buildImageUrl(imageId)
                } else {
                    request.myUrl
                }
                // A width of 0 in Picasso's resize keeps the aspect ratio, so the image is scaled
                // to the view's current height; the corners are rounded by the card corner radius
                // dimension.
                SmakerService
                    .imagePicasso
                    .load(imageUrl)
                    .resize(0, view.height)
                    .transform(
                        CornerRadiusTransformation(
                            view.resources.getDimensionPixelSize(R.dimen.card_corner_radius)
                        )
                    )
                    .into(
                        view.binding.firstView as ImageView,
                        ImageLoadCallback(
                            view,
                            16
                        )
                    )
                Unit
            }
            // Case 18 and any other type: an imageId takes priority over an attachmentId; with
            // neither, no request is made and the view's state is set to Empty.
            else -> {
                val view = handler as SmakerImageView
                val spec = target as ImageRequestSpec
                val imageWidth = value as Int
                val binding = view.binding
                val imageView = binding.headerView as ImageView
                val attachmentId = spec.attachmentId
                imageView.scaleType = spec.scaleType
                val imageId = spec.imageId
                var url: String? = null
                if (imageId != null) {
                    url = imageWidth.buildImageUrl(imageId)
                } else if (attachmentId != null) {
                    val context = view.context
                    val baseUrl = context.getString(
                        when (BuildConstants.BUILD_TYPE) {
                            BuildType.ITG_OLD, BuildType.ITG -> R.string.attachment_image_itg_url
                            BuildType.BETA, BuildType.PROD -> R.string.attachment_image_prod_url
                        }
                    )
                    // Smallest image class that still covers the requested width
                    val imageClass = ImageClassCatalog.imageClasses
                        .firstOrNull { imageWidth <= it.width + it.upTolerance }
                        ?: ImageClassCatalog.imageClasses.last()
                    // The URL joins the base, the attachment id, a dash, the chosen class name and
                    // a fixed suffix. With classes of width 320 and 640 and a tolerance of 32, a
                    // width of 350 picks the 320 class (350 ≤ 352) and 400 picks 640, while a
                    // width above every class falls back to the last one.
                    url = baseUrl + attachmentId + "-" + imageClass.name + "-F4.webp"
                    AppLogger.log("Image width: $imageWidth url: $url")
                }
                if (url == null) {
                    view.updateState(LoadingState.Empty)
                } else {
                    val requestCreator = SmakerService.imagePicasso.load(url)
                    // The optional configurator may adjust the request before into starts loading,
                    // and it applies equally to imageId and attachment URLs since both reach this
                    // code.
                    spec.requestConfigurator?.invoke(requestCreator)
                    requestCreator.into(
                        binding.headerView as ImageView,
                        ImageLoadCallback(
                            view,
                            18
                        )
                    )
                }
                Unit
            }
        }
    }
}

/*
 * Routes one incoming value to one of many unrelated callbacks, chosen by the integer type given
 * at construction, and casts the two captured objects to whatever that branch needs. Most branches
 * update a fragment's or view's binding: the edit screen's empty state, paged-list errors, planner
 * week selection, error texts and image loading. The rest store data, forward a value under a
 * condition, or adjust navigation options and back stack entries. Type, handler and target must be
 * built together to match a branch, because every branch casts them without checking and a
 * mismatch throws ClassCastException.
 */
package pl.obsalix.smaker.cookbooks.edit

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.datastore.preferences.core.MutablePreferences
import androidx.fragment.app.Fragment
import app.binding.CookBookEditBinding
import app.binding.ErrorListBinding
import app.binding.FiltersBinding
import app.binding.FragmentGalleryBinding
import app.binding.NotificationsBinding
import app.binding.PlannerWeekBinding
import app.binding.RecyclerErrorBinding
import app.binding.SheetErrorBinding
import app.common.ConnectorResultHandler
import app.dispatch.ClickAction
import app.views.ErrorInfo
import app.views.ViewClickDispatcher
import holder.DataHolder
import app.image.ImageClassCatalog
import app.image.ImageRequestSpec
import app.image.LoadingState
import app.image.UrlImageRequest
import imagecallback.StateHolder
import java.util.concurrent.atomic.AtomicBoolean
import listeners.ClickListener
import loadcallback.ImageLoadCallback
import logging.AppLogger
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.pojo.database.ItemsDatabase
import pl.obsalix.smaker.BuildConstants
import pl.obsalix.smaker.BuildType
import pl.obsalix.smaker.R
import pl.obsalix.smaker.articles.DispatchFunction
import pl.obsalix.smaker.cookbooks.root.CookBooksRootFragment
import pl.obsalix.smaker.dialog.SuggestItem
import pl.obsalix.smaker.latest.LatestRecipesAdapter
import pl.obsalix.smaker.latest.LatestRecipesListFragment
import pl.obsalix.smaker.notification.list.NotificationListAdapter
import pl.obsalix.smaker.notification.list.NotificationListFragment
import pl.obsalix.smaker.occasional.OccasionalContentAdapter
import pl.obsalix.smaker.occasional.OccasionalContentListFragment
import pl.obsalix.smaker.planner.root.CookingPlannerRootFragment
import pl.obsalix.smaker.planner.root.PlannerViewState
import pl.obsalix.smaker.planner.root.WeekChange
import pl.obsalix.smaker.profile.myprofile.ProfileContentType
import pl.obsalix.smaker.reader.executors.ExecutorsAdapter
import pl.obsalix.smaker.reader.executors.ExecutorsListFragment
import pl.obsalix.smaker.reader.gallery.ExecutorsPhotoGalleryFragment
import pl.obsalix.smaker.search.result.SearchResultAdapter
import pl.obsalix.smaker.search.result.SearchResultInvoker
import pl.obsalix.smaker.search.result.SearchResultView
import pl.obsalix.smaker.utils.getErrorDescription
import pl.obsalix.smaker.utils.getErrorHeader
import pl.obsalix.smaker.utils.showRetrySnackbar
import pl.obsalix.smaker.views.ErrorView
import pl.obsalix.smaker.views.image.AddImageImageView
import pl.obsalix.smaker.views.image.SmakerImageView
import preferences.PreferenceStore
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
) : (Any?) -> Any? {

    /**
     * Any dispatcherType outside 0 through 20 falls into the final branch, so an unexpected type
     * is handled as a navigation call rather than rejected. The expected type of the value also
     * depends on the branch, for example an Int for 0, 7, 17 and 18. Nearly every branch returns
     * Unit; case 12 returns null and the final branch returns its computed entry or null.
     */
    override fun invoke(value: Any?): Any? {
        return when (dispatcherType) {
            0 -> {
                val fragment = handler as CookBookEditFragment
                val itemCount = value as Int
                fragment.adapterStateListener.b = itemCount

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
            // Only installs the retry listener on the sheet's action button; listener type 17 with
            // the captured fragment and action decide what a click does.
            2 -> {
                (value as SheetErrorBinding).actionButton.setOnClickListener(
                    ClickListener(17, handler as CookBooksRootFragment, target as ClickAction)
                )
                Unit
            }
            // The chosen suggestion is delivered to the callback before dismiss is called on the
            // target.
            3 -> {
                (handler as (Any?) -> Any?).invoke(value as SuggestItem)
                (target as androidx.appcompat.app.g_2).dismiss()
                Unit
            }
            // Acts only when the state read from d.c is c1_2; any other state leaves the screen as
            // it is. A failure on the first page replaces the content with the error view and a
            // retry action, while a failure on a later page keeps the loaded items and shows a
            // retry snackbar instead. Both paths require the exception's cause to be non-null.
            4 -> {
                val fragment = handler as LatestRecipesListFragment
                val adapter = target as LatestRecipesAdapter
                val state = (value as androidx.paging.c0_2).d.c
                if (state is androidx.paging.c1_2) {
                    val exception = state.b
                    if (exception.isFirstPack()) {
                        (fragment.binding!! as FiltersBinding).errorView
                            .showError(exception.cause!!, ClickAction(18, fragment, adapter))
                    } else {
                        (fragment.binding!! as FiltersBinding).coordinatorLayout
                            .showRetrySnackbar(
                                fragment.requireContext(),
                                exception.cause!!,
                                DispatchFunction(fragment, adapter, 13)
                            )
                    }
                }
                Unit
            }
            // Unlike the other list branches, the error here comes from p0.i rather than from d.c,
            // and a non-null result must be a SmakerPagingException or the cast throws.
            5 -> {
                val fragment = handler as NotificationListFragment
                val adapter = target as NotificationListAdapter
                val loadStates = value as androidx.paging.c0_2
                val error = androidx.work.p0.i(loadStates)
                if (error != null) {
                    val exception = error as pl.obsalix.backend.paging.SmakerPagingException
                    if (exception.isFirstPack()) {
                        (fragment.binding!! as NotificationsBinding).errorView
                            .showError(exception.cause!!, ClickAction(19, fragment, adapter))
                    } else {
                        (fragment.binding!! as NotificationsBinding).coordinatorLayout
                            .showRetrySnackbar(
                                fragment.requireContext(),
                                exception.cause!!,
                                DispatchFunction(adapter, 15)
                            )
                    }
                } else if (loadStates.b !is androidx.paging.d1 && loadStates.c !is androidx.paging.d1) {
                    // Reached only when neither b nor c is d1; if p0.o also holds, the error view
                    // is cleared and the empty view shows only when the adapter's c() reports
                    // zero. Any other mix of states takes the else branch, which hides the empty
                    // view.
                    if (androidx.work.p0.o(loadStates)) {
                        (fragment.binding!! as NotificationsBinding).errorView.reset()
                        (fragment.binding!! as NotificationsBinding).emptyView.visibility =
                            if (adapter.c() == 0) View.VISIBLE else View.GONE
                    }
                } else {
                    (fragment.binding!! as NotificationsBinding).emptyView.visibility = View.GONE
                }
                Unit
            }
            // Same first-page versus later-page split as case 4, applied to the occasional-content
            // layout with its own retry action types.
            6 -> {
                val fragment = handler as OccasionalContentListFragment
                val adapter = target as OccasionalContentAdapter
                val state = (value as androidx.paging.c0_2).d.c
                if (state is androidx.paging.c1_2) {
                    val exception = state.b
                    if (exception.isFirstPack()) {
                        (fragment.binding!! as ErrorListBinding).errorView
                            .showError(exception.cause!!, ClickAction(20, fragment, adapter))
                    } else {
                        (fragment.binding!! as ErrorListBinding).coordinatorLayout
                            .showRetrySnackbar(
                                fragment.requireContext(),
                                exception.cause!!,
                                DispatchFunction(fragment, adapter, 16)
                            )
                    }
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
                    fragment.viewModel.dispatch(WeekChange(position))
                } else if (!initialDisplay) {
                    fragment.viewModel.dispatch(WeekChange(position))
                    // After first display every selection is dispatched, but the call on the
                    // recipes list and the stored position update happen only when the position
                    // actually changes.
                    if (state.spinnerPosition != position) {
                        (fragment.binding!! as PlannerWeekBinding).recipesList.f0(0)
                        state.spinnerPosition = position
                    }
                }
                (fragment.binding!! as PlannerWeekBinding).weekSpinner.setSelection(state.spinnerPosition)
                // Cleared after the checks above so that only the first call takes the
                // initial-display path; the spinner selection just before always uses the stored
                // position, not the incoming one.
                state.initialDisplay = false
                (fragment.binding!! as PlannerWeekBinding).errorView.reset()
                Unit
            }
            // Stores the loaded data under its content type; a second result for the same type
            // replaces the first, and LinkedHashMap keeps that key in its original insertion
            // position.
            8 -> {
                ((handler as DataHolder).items as LinkedHashMap<Any?, Any?>)
                    .put(
                        target as ProfileContentType,
                        value as ItemsDatabase
                    )
                Unit
            }
            // Same error split as case 4, and additionally clears the error view when the state is
            // e1_2 with a set to true.
            9 -> {
                val fragment = handler as ExecutorsListFragment
                val adapter = target as ExecutorsAdapter
                val state = (value as androidx.paging.c0_2).d.c
                if (state is androidx.paging.c1_2) {
                    val exception = state.b
                    if (exception.isFirstPack()) {
                        (fragment.binding!! as RecyclerErrorBinding).errorView
                            .showError(exception.cause!!, ClickAction(23, fragment, adapter))
                    } else {
                        (fragment.binding!! as RecyclerErrorBinding).coordinatorLayout
                            .showRetrySnackbar(
                                fragment.requireContext(),
                                exception.cause!!,
                                DispatchFunction(adapter, 24)
                            )
                    }
                } else if (state is androidx.paging.e1_2 && state.a) {
                    (fragment.binding!! as RecyclerErrorBinding).errorView.reset()
                }
                Unit
            }
            // Same handling as case 9, applied to the gallery layout with retry action types 25
            // and 26.
            10 -> {
                val fragment = handler as ExecutorsPhotoGalleryFragment
                val adapter = target as ExecutorsAdapter
                val state = (value as androidx.paging.c0_2).d.c
                if (state is androidx.paging.c1_2) {
                    val exception = state.b
                    if (exception.isFirstPack()) {
                        (fragment.binding!! as FragmentGalleryBinding).errorView
                            .showError(exception.cause!!, ClickAction(25, fragment, adapter))
                    } else {
                        (fragment.binding!! as FragmentGalleryBinding).coordinatorLayout
                            .showRetrySnackbar(
                                fragment.requireContext(),
                                exception.cause!!,
                                DispatchFunction(adapter, 26)
                            )
                    }
                } else if (state is androidx.paging.e1_2 && state.a) {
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
                val state = (value as androidx.paging.c0_2).d.c
                if (state is androidx.paging.c1_2) {
                    val exception = state.b
                    if (exception.isFirstPack()) {
                        (binding.contentView as ErrorView)
                            .showError(exception.cause!!, ClickAction(29, view, adapter))
                    } else {
                        (binding.headerView as CoordinatorLayout)
                            .showRetrySnackbar(
                                view.context,
                                exception.cause!!,
                                SearchResultInvoker(view, adapter)
                            )
                    }
                }
                Unit
            }
            // Writes the string under PreferenceStore.KEY into the mutable preferences, then
            // passes both to save.
            12 -> {
                val preferenceStore = handler as PreferenceStore
                val storedValue = target as String
                val preferences = value as MutablePreferences
                preferences[PreferenceStore.KEY] = storedValue
                preferenceStore.save(preferences, storedValue)
                null
            }
            // The value must be a Throwable, though it is only cast and not otherwise used; the
            // branch then removes the target from the handler's c.
            13 -> {
                value as Throwable
                (handler as tf.c_2).c.removeCallbacks(target as pb.l)
                Unit
            }
            // Forwards the value only while the fragment is added; a value arriving after it is
            // detached is dropped without any signal.
            14 -> {
                if ((handler as Fragment).isAdded) {
                    (target as (Any?) -> Any?).invoke(value)
                }
                Unit
            }
            // Same added check as case 14, with a ConnectorResultHandler as the receiver.
            15 -> {
                if ((handler as Fragment).isAdded) {
                    (target as ConnectorResultHandler).invoke(value)
                }
                Unit
            }
            // The retry listener, header and description all derive from one ErrorInfo, so the
            // action and the shown texts always refer to the same cause; that cause is then passed
            // with the "ErrorView" tag to b_2.i.
            16 -> {
                val view = handler as ErrorView
                val context = target as Context
                val data = value as ErrorInfo
                val binding = view.binding
                (binding.retryButton as Button).setOnClickListener(ViewClickDispatcher(data, 5))
                val cause = data.cause
                (binding.headerText as TextView).text = context.getErrorHeader(cause)
                (binding.descriptionText as TextView).text = context.getErrorDescription(cause)
                com.google.android.play.core.appupdate.b_2.i("ErrorView", cause)
                Unit
            }
            // Uses the width-specific URL when the request has an imageId, and the request's own
            // url otherwise.
            17 -> {
                val view = handler as AddImageImageView
                val request = target as UrlImageRequest
                val imageWidth = value as Int
                val imageId = request.imageId
                val imageUrl = if (imageId != null) {
                    imageWidth.buildImageUrl(imageId)
                } else {
                    request.url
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
                        view.binding.contentView as ImageView,
                        StateHolder(
                            view,
                            16
                        )
                    )
                Unit
            }
            // An imageId takes priority over an attachmentId; with neither, no request is made and
            // the view's state is set to Empty.
            18 -> {
                val view = handler as SmakerImageView
                val spec = target as ImageRequestSpec
                val imageWidth = value as Int
                val binding = view.binding
                val imageView = binding.contentView as ImageView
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
                        binding.contentView as ImageView,
                        ImageLoadCallback(
                            view,
                            18
                        )
                    )
                }
                Unit
            }
            // compareAndSet(true, false) lets exactly one call through each time the flag is set:
            // the first caller clears it and forwards the value to the target's b, and later calls
            // see false and do nothing until the flag is set to true again.
            19 -> {
                if (((handler as androidx.lifecycle.o0_2).m as AtomicBoolean).compareAndSet(true, false)) {
                    (target as androidx.lifecycle.q0).b(value)
                }
                Unit
            }
            20 -> {
                val destination = handler as y1.w_2
                val controllerImpl = (target as y1.a0_2).b
                val options = value as y1.d0_2
                val animations = options.a
                // Both fields of the options' a are zeroed before the destination check, so they
                // are reset for every destination type.
                animations.a = 0
                animations.b = 0
                // For a y_2 destination, the chain from it through each c link is searched for
                // controllerImpl.g()?.c; if none matches, options d and e are set from
                // controllerImpl.h(). The sequence stops at null, so a null g()?.c never matches
                // and always leads to setting them.
                if (destination is y1.y_2) {
                    val inCurrentGraph = generateSequence<y1.w_2>(destination) { it.c }
                        .any { it == controllerImpl.g()?.c }
                    if (!inCurrentGraph) {
                        options.d = ig.b_2.m(controllerImpl.h()).b.a
                        options.e = true
                    }
                }
                Unit
            }
            else -> {
                // Asks the navigator's c for a destination; a null answer or a null destination on
                // the entry gives a null result, the same destination returns the existing entry
                // unchanged, and a different one is wrapped in a new entry through
                // navigator.b().b, using that destination's b of the entry state's c().
                val navigator = handler as y1.m0_2
                val navOptions = target as y1.c0_2
                val backStackEntry = value as y1.k
                val entryState = backStackEntry.t
                val destination = backStackEntry.b
                var result: Any? = null
                if (destination != null) {
                    val navigated = navigator.c(destination, entryState.c(), navOptions)
                    if (navigated != null) {
                        result = if (navigated == destination) {
                            backStackEntry
                        } else {
                            navigator.b().b(navigated, navigated.b(entryState.c()))
                        }
                    }
                }
                result
            }
        }
    }
}

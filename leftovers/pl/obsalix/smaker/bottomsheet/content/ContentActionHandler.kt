/*
 * Routes one untyped callback value to one of many screen-specific behaviours, chosen by the
 * integer action id fixed when the handler is built. Each branch casts both target and value to
 * the types it expects, so the id, the target and the value type must be paired correctly or a
 * ClassCastException is thrown. Branches attach listeners to view bindings, forward values to
 * adapters or view models, react to paging load states, or rewrite stored preferences. Most
 * branches return Unit. Case 8 returns a Boolean, case 19 returns its call's result and case 21
 * returns null.
 */
package pl.obsalix.smaker.bottomsheet.content

import android.content.ClipboardManager
import android.content.Context
import android.location.Location
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.FragmentActivity
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.internal.Ref

import home.items.ActionClickListener
import app.binding.AddItemFormWithHintBinding
import app.binding.AvatarOptionsBinding
import app.binding.ConfirmBinding
import app.binding.ContentsSliderBinding
import app.binding.FormBinding
import app.binding.ShoppingEditBinding
import app.callbacks.HmsPushIdHelper
import app.callbacks.ImplementationType
import callbacks.TokenCompleteListener
import clicks.ClickDispatcher
import app.views.ViewClickDispatcher
import app.comment2.CommentActionClickListener
import app.home.ListDiffCallback
import common.SheetClickListener
import app.dispatch.CaseDispatchFunction
import ipc.Notification2
import listeners.ClickListener
import app.tracking.IwaSdk
import logging.AppLogger
import ui.callbacks.FloatCallbackTask
import progress.FloatUpdateRunnable
import shopping.list.ShoppingListItem
import snackbar.ViewData
import app.recipe.ocr.TextChangedAdapter
import tiles.TileSizeEnum

import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.paging.SmakerPagingException
import pl.obsalix.backend.pojo.filter.FilterFirstLevelOption
import pl.obsalix.backend.pojo.filter.FilterOption
import pl.obsalix.backend.pojo.preview.ContentIdentifier
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview
import pl.obsalix.backend.pojo.user.User
import pl.obsalix.smaker.R
import pl.obsalix.smaker.bottomsheet.BottomSheetController
import pl.obsalix.smaker.bottomsheet.photo.PhotoBottomSheet
import pl.obsalix.smaker.bottomsheet.photo.PhotoOptionClickListener
import pl.obsalix.smaker.bottomsheet.photo.PhotoSource
import pl.obsalix.smaker.bottomsheet.report.ReportBottomSheet
import pl.obsalix.smaker.bottomsheet.report.ReportOptionClickListener
import pl.obsalix.smaker.home.TodayContentItemListeners
import pl.obsalix.smaker.home.TutorialLayoutListener
import pl.obsalix.smaker.home.category.CategoryRecipesListRefresh
import pl.obsalix.smaker.home.category.CategoryRecipesListView
import pl.obsalix.smaker.latest.LatestRecipesAdapter
import pl.obsalix.smaker.occasional.OccasionalContentAdapter
import pl.obsalix.smaker.ocr.OcrSelection
import pl.obsalix.smaker.ocr.ocrfiles.OcrListAdapter
import pl.obsalix.smaker.ocr.ocrfiles.OcrListCallback2
import pl.obsalix.smaker.ocr.ocrfiles.OnSelectionRemoved
import pl.obsalix.smaker.planner.calendar.DatePickerFragment
import pl.obsalix.smaker.planner.calendar.DayItem
import pl.obsalix.smaker.planner.calendar.ItemClick as PlannerItemClick
import pl.obsalix.smaker.planner.calendar.PlannerCalendarReducer
import pl.obsalix.smaker.planner.root.CookingPlannerRootFragment
import pl.obsalix.smaker.planner.root.OnItemClick
import pl.obsalix.smaker.profile.MultiSectionAdapter
import pl.obsalix.smaker.reader.content.ContentCallback
import pl.obsalix.smaker.reader.content.item.header.HeaderContentView
import pl.obsalix.smaker.reader.executors.ExecutorsListFragment
import pl.obsalix.smaker.reader.executors.ExecutorsViewModel
import pl.obsalix.smaker.reader.executors.ItemClick
import pl.obsalix.smaker.reader.executors.NavigateToUserProfile
import pl.obsalix.smaker.reader.gallery.ExecutorsPhotoGalleryFragment
import pl.obsalix.smaker.reader.gallery.GalleryViewModel
import pl.obsalix.smaker.reader.gallery.NavigateToUserProfile as NavigateToUserProfileGallery
import pl.obsalix.smaker.reader.gallery.OnAuthorClick
import pl.obsalix.smaker.reader.slider.CloseSliderClick
import pl.obsalix.smaker.reader.slider.ContentsSliderFragment
import pl.obsalix.smaker.reader.slider.OnUserProfileClicked
import pl.obsalix.smaker.reader.slider.SliderActionBlock
import pl.obsalix.smaker.search.filters.list.FilterListAdapter
import pl.obsalix.smaker.search.filters.multichoice.OptionActionHandler
import pl.obsalix.smaker.search.filters.singlechoice.OnOptionChoose
import pl.obsalix.smaker.search.filters.singlechoice.SingleChoiceFilterFragment
import pl.obsalix.smaker.search.filters.singlechoice.SingleChoiceViewModel
import pl.obsalix.smaker.shopping.edit.EditFieldType
import pl.obsalix.smaker.shopping.edit.EditItem
import pl.obsalix.smaker.shopping.edit.ShoppingEditFragment
import pl.obsalix.smaker.shopping.edit.ShoppingEditMultiAction
import pl.obsalix.smaker.utils.showErrorSnackbar
import pl.obsalix.smaker.views.AdultOnlyView
import pl.obsalix.smaker.views.ErrorView
import pl.obsalix.smaker.views.snackbar.SnackbarContainerView
import pl.obsalix.smaker.views.tiles.TileView

/**
 * Single-argument callback shared by many screens; [actionId] selects which behaviour runs on [target].
 */
class ContentActionHandler(
    @JvmField val target: Any,
    @JvmField val actionId: Int
) : (Any?) -> Any?
{
    /**
     * Builds a handler bound to action 27, with the first argument as the target.
     */
    constructor(lock: xf.c_2, waiter: xf.b_2) : this(lock, 27)

    /**
     * Any id not matched below, including negative ids and ids above 28, reaches the else branch,
     * which expects an IwaSdk target and a Location value.
     */
    override fun invoke(value: Any?): Any? = when (actionId) {
        // Sets up the add-to-cookbook form on a ContentPreviewSheet. One selection holder is
        // shared by the title click listener, the text watcher and the submit listener, so a
        // replacement made by one of them is seen by the others.
        0 -> {
            var sheet = target as ContentPreviewSheet;
            var binding: FormBinding = (value as FormBinding);
            var primaryButton: Button = binding.primaryButton;
            primaryButton.isEnabled = false;
            var contentPreview: ContentPreview? = sheet.contentPreview;
            // The form group is shown for any non-zero cookbook count. A count of 0 hides it.
            binding.formGroup.visibility = if (SmakerService.preferences.myCookbooksCount != 0) View.VISIBLE else View.GONE;
            // Ref.ObjectRef is a mutable box held by reference. Listeners created later read its
            // current element, not a copy taken when they were created.
            var selection: Ref.ObjectRef<Any?> = Ref.ObjectRef();
            // The initial selection state is derived from the primary button alone, with no other
            // inputs.
            selection.element = BottomSheetController.createSelectionState(primaryButton, null, null);
            var titleLabel: TextView = binding.titleLabel;
            titleLabel.setOnClickListener(SheetClickListener(binding, selection, sheet, 2));
            titleLabel.setHint(R.string.dialog_add_to_cookbook_select);
            var inputField: TextView = binding.inputField;
            inputField.addTextChangedListener(TextChangedAdapter(ContentSelectHandler(selection, sheet, binding), 2));
            primaryButton.setOnClickListener(SheetClickListener(sheet, selection, contentPreview, 3));
            BottomSheetController.bindSubmitButton(inputField, primaryButton);
            Unit
        }

        // Mirrors case 0 for shopping lists, with one difference: it asks the sheet to start
        // loading content before the form is configured.
        1 -> {
            var sheet = target as ContentBottomSheet2;
            var binding: AddItemFormWithHintBinding = (value as AddItemFormWithHintBinding);
            var primaryButton: Button = binding.primaryButton;
            primaryButton.isEnabled = false;
            sheet.send(StartContentLoadAction(sheet, null));
            // Same visibility rule as case 0, but driven by the stored shopping-list count.
            binding.formGroup.visibility = if (SmakerService.preferences.shoppingListsCount != 0) View.VISIBLE else View.GONE;
            var selection: Ref.ObjectRef<Any?> = Ref.ObjectRef();
            selection.element = BottomSheetController.createSelectionState(primaryButton, null, null);
            var titleLabel: TextView = binding.titleLabel;
            titleLabel.setOnClickListener(CommentActionClickListener(binding, selection, sheet, binding, 2));
            titleLabel.setHint(R.string.dialog_add_to_shopping_select);
            var inputField: TextView = binding.inputField;
            // Text edits go through CaseDispatchFunction branch 10, which holds the same selection
            // box as the title listener.
            inputField.addTextChangedListener(TextChangedAdapter(CaseDispatchFunction(selection, sheet, binding, 10), 2));
            // The submit listener gets the sheet and the shared selection, so it acts on whatever
            // selection is current when it is clicked.
            primaryButton.setOnClickListener(ClickListener(15, sheet, selection));
            BottomSheetController.bindSubmitButton(inputField, primaryButton);
            Unit
        }

        // Configures the photo-source options. The three views get PhotoOptionClickListener
        // instances that differ only in their index (0, 1, 2), and that index tells the sheet
        // which option was tapped.
        2 -> {
            var sheet = target as PhotoBottomSheet;
            var binding: AvatarOptionsBinding = (value as AvatarOptionsBinding);
            // The avatar title replaces the default only for the exact key "avatarPhotoKey". Any
            // other key keeps the layout's title.
            if (sheet.photoKey == "avatarPhotoKey") {
                binding.titleLabel.setText(R.string.dialog_avatar_label);
            }
            binding.primaryButton.setOnClickListener(PhotoOptionClickListener(sheet, 0));
            binding.secondaryButton.setOnClickListener(PhotoOptionClickListener(sheet, 1));
            var rootLayout: View = binding.rootLayout;
            var allowMultiple: Boolean? = sheet.allowMultiple;
            // A null allowMultiple is treated as false, so the root option stays hidden unless the
            // flag is explicitly true.
            rootLayout.visibility = if (allowMultiple ?: false) View.VISIBLE else View.GONE;
            rootLayout.setOnClickListener(PhotoOptionClickListener(sheet, 2));
            Unit
        }

        // Wires both confirm buttons to the same ReportBottomSheet: the secondary button uses
        // index 0 and the primary button uses index 1.
        3 -> {
            var binding: ConfirmBinding = (value as ConfirmBinding);
            binding.secondaryButton.setOnClickListener(ReportOptionClickListener(target as ReportBottomSheet, 0));
            binding.primaryButton.setOnClickListener(ReportOptionClickListener(target as ReportBottomSheet, 1));
            Unit
        }

        // Reacts only to the append state of the category list. A refresh error never reaches the
        // error branch here.
        4 -> {
            var view = target as CategoryRecipesListView;
            var binding = view.binding;
            var append: LoadState = (value as CombinedLoadStates).source.append;
            if (append is LoadState.Error) {
                var error: SmakerPagingException = append.error as SmakerPagingException;
                // A failure on the first page replaces the content with the full error view. A
                // failure on a later page keeps the loaded items and shows a snackbar instead. The
                // retry mode is 0 or 1 respectively.
                if (error.isFirstPack()) {
                    var errorView: ErrorView = binding.image as ErrorView;
                    errorView.showError(error.cause!!, CategoryRecipesListRefresh(view, 0));
                } else {
                    var snackbarView: SnackbarContainerView = binding.shimmer as SnackbarContainerView;
                    var context: Context = view.context;
                    showErrorSnackbar(snackbarView, context, error.cause!!, CategoryRecipesListRefresh(view, 1));
                }
            } else {
                (binding.avatar as TextView).visibility = if (view.adapter.previewType == 2) View.VISIBLE else View.GONE;
            }
            Unit
        }

        // Forwards the tapped recipe preview to the adapter's author-click callback.
        5 -> {
            (target as LatestRecipesAdapter).onAuthorClick.invoke(value as RecipePreview);
            Unit
        }

        // The target is itself a function. The value is cast to Notification2 before the call, so
        // a value of the wrong type fails here rather than inside the callee.
        6 -> {
            (target as (Any?) -> Any?).invoke(value as Notification2);
            Unit
        }

        // Forwards a long-pressed preview to the adapter's long-click callback.
        7 -> {
            (target as OccasionalContentAdapter).onContentLongClick.invoke(value as ContentPreview);
            Unit
        }

        // Predicate that is true only when the target holds a non-null selectionId equal to the
        // selection's id. For example, selectionId 4 matches a selection with id 4, while a null
        // selectionId never matches.
        8 -> {
            var selection: OcrSelection = (value as OcrSelection);
            var selectionId: Int? = (target as OnSelectionRemoved).selectionId;
            selectionId != null && selection.id == selectionId
        }

        // The adapter's change callback is cast to OcrListCallback2 before the photo source is
        // passed to it.
        9 -> {
            ((target as OcrListAdapter).onSelectionChanged as OcrListCallback2).invoke(value as PhotoSource);
            Unit
        }

        // Turns a calendar day tap into a PlannerItemClick that carries both the day and its
        // current state, then reduces it in the picker's view model.
        10 -> {
            var dayItem: DayItem = (value as DayItem);
            var reducer = (target as DatePickerFragment).viewModelLazy.value as PlannerCalendarReducer;
            reducer.reduce(PlannerItemClick(dayItem.day, dayItem.dayState));
            Unit
        }

        // Wraps the tapped content identifier in OnItemClick for the planner view model.
        11 -> {
            var identifier: ContentIdentifier = (value as ContentIdentifier);
            (target as CookingPlannerRootFragment).viewModel.onAction(OnItemClick(identifier));
            Unit
        }

        // The event is sent before the navigation effect, and both are built from the same user
        // id.
        12 -> {
            var user: User = (value as User);
            var executorsViewModel: ExecutorsViewModel = (target as ExecutorsListFragment).viewModelLazy.value as ExecutorsViewModel;
            var userId: Long = user.id;
            executorsViewModel.sendEvent(ItemClick(userId));
            executorsViewModel.sendEffect(NavigateToUserProfile(userId));
            Unit
        }

        // Same event-then-effect order as case 12, but the gallery messages carry the whole User
        // rather than its id.
        13 -> {
            var user = value as User?;
            var galleryViewModel: GalleryViewModel = (target as ExecutorsPhotoGalleryFragment).viewModelLazy.value as GalleryViewModel;
            galleryViewModel.sendEvent(OnAuthorClick(user!!));
            galleryViewModel.sendEffect(NavigateToUserProfileGallery(user));
            Unit
        }

        // Updates the slider from paging states. Any error shows the error view with retry action
        // 1. When both refresh and append are idle, the error view is hidden. While either is
        // still loading and neither has failed, nothing changes. For example, refresh NotLoading
        // with append Loading changes nothing.
        14 -> {
            var fragment = target as ContentsSliderFragment;
            var states: CombinedLoadStates = (value as CombinedLoadStates);
            var source: LoadStates = states.source;
            var refresh: LoadState = source.refresh;
            var append: LoadState = source.append;
            // A refresh error takes precedence over an append error.
            var loadState = if (refresh is LoadState.Error) refresh else append;
            if (loadState is LoadState.Error) {
                // The error view receives the cause of the paging error, not the paging error
                // itself.
                var cause: Throwable = loadState.error.cause!!;
                (fragment.binding!! as ContentsSliderBinding).errorView.showError(cause, SliderActionBlock(fragment, 1));
            } else if (refresh is LoadState.NotLoading && append is LoadState.NotLoading) {
                AppLogger.instance.log("load finished");
                (fragment.binding!! as ContentsSliderBinding).errorView.hide();
                // CloseSliderClick is sent only on the first completed load. Clearing the flag
                // afterwards keeps later completed loads from sending it again.
                if (fragment.isInitialLoad) {
                    fragment.viewModel.onAction(CloseSliderClick);
                    fragment.isInitialLoad = false;
                }
            }
            Unit
        }

        // Passes the option to the adapter's handler with false as the second argument.
        15 -> {
            var option: FilterOption = (value as FilterOption);
            ((target as FilterListAdapter).listeners as OptionActionHandler).invoke(option, false);
            Unit
        }

        // Wraps the chosen first-level option in OnOptionChoose for the single-choice view model.
        16 -> {
            var option: FilterFirstLevelOption = (value as FilterFirstLevelOption);
            ((target as SingleChoiceFilterFragment).viewModelLazy.value as SingleChoiceViewModel).handleAction(OnOptionChoose(option));
            Unit
        }

        // Renders the shopping edit screen from a new item list. The toolbar's right-icon action
        // is bound to the list as received, before the list is required to be non-null.
        17 -> {
            var fragment = target as ShoppingEditFragment;
            var items = value as List<ShoppingListItem>?;
            (fragment.binding!! as ShoppingEditBinding).toolbar.setOnRightIconClicked(ShoppingEditMultiAction(0, fragment, items));
            var shoppingItems: List<ShoppingListItem> = items!!;
            var checkedItems = ArrayList<ShoppingListItem>();
            for (item in shoppingItems) {
                if (item.checked) {
                    checkedItems.add(item);
                }
            }
            // The checked count drives both the summary rows and the progress bar. For example, 5
            // items with 2 checked gives buildItems(2, 5) and a bar at 2 of 5.
            var checkedCount: Int = checkedItems.size;
            var adapter: MultiSectionAdapter = fragment.adapter;
            var summaryItems: List<Any?> = fragment.buildItems(checkedCount, shoppingItems.size);
            var ingredientItems = ArrayList<EditItem>();
            for (item in shoppingItems) {
                ingredientItems.add(EditItem(item.id, EditFieldType.Ingredient, item));
            }
            // Ingredient rows always come first, followed by the summary rows built from the
            // counts.
            var newItems: List<Any?> = ingredientItems + summaryItems;
            var oldItems: List<Any?> = adapter.items;
            // The diff is calculated before the items are replaced. Computing it afterwards would
            // compare the new list with itself.
            var diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(ListDiffCallback(oldItems, newItems, 6));
            // The new items are assigned before dispatching, because the notifications make
            // RecyclerView read the adapter's current data.
            adapter.items = newItems;
            diffResult.dispatchUpdatesTo(adapter);
            // ALLOW lets RecyclerView restore saved scroll state now that data is present.
            adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW;
            (fragment.binding!! as ShoppingEditBinding).toolbar.visibility = View.VISIBLE;
            (fragment.binding!! as ShoppingEditBinding).errorView.hide();
            (fragment.binding!! as ShoppingEditBinding).progress.max = shoppingItems.size;
            (fragment.binding!! as ShoppingEditBinding).progress.progress = checkedCount;
            // A non-null listener field acts as a guard, so repeated list updates never add a
            // second global layout listener. An empty list never schedules the tutorial.
            if (!shoppingItems.isEmpty() && fragment.listener == null) {
                // The tutorial is attached once the layout is ready, unless it was already shown.
                if (!SmakerService.preferences.shoppingEditTutorialShown) {
                    fragment.listener = TutorialLayoutListener(fragment, 3);
                    (fragment.binding!! as ShoppingEditBinding).root.viewTreeObserver.addOnGlobalLayoutListener(fragment.listener);
                }
            }
            Unit
        }

        // Hands a token callback, built with the clipboard and activity, to whichever push
        // implementation HmsPushIdHelper currently reports. Any other ImplementationType value
        // does nothing.
        18 -> {
            var activity: FragmentActivity = (target as FragmentActivity);
            var token: String = (value as String);
            // getSystemService may return null; in that case the branch does nothing.
            var clipboard: ClipboardManager? = (activity.getSystemService("clipboard") as ClipboardManager?);
            if (clipboard != null) {
                var copyToken = CaseDispatchFunction(token, clipboard, activity, 12);
                when (HmsPushIdHelper.currentImplementation) {
                    ImplementationType.GMS -> {
                        // For GMS, the callback is attached through TokenCompleteListener mode 0
                        // as a completion listener on the result of the chained call.
                        kb.d_2.d().c().addOnCompleteListener(TokenCompleteListener(copyToken, 0));
                    }

                    ImplementationType.HMS -> {
                        // For HMS, the callback and the activity are passed to fetchHmsToken.
                        HmsPushIdHelper.fetchHmsToken(copyToken, activity);
                    }
                }
            }
            Unit
        }

        // Returns the call's result directly instead of Unit.
        19 -> {
            (target as qf.j_2).d(value as Int)
        }

        // Reads the header's empty-image width in whole pixels for the current density and passes
        // it, together with 0, to the request.
        20 -> {
            var view: HeaderContentView = (target as HeaderContentView);
            var request = value as com.squareup.picasso.n0_2;
            var imageWidth: Int = view.resources
                    .getDimensionPixelSize(R.dimen.content_empty_image_width);
            request.b.a(imageWidth, 0);
            Unit
        }

        // Trims stored date sets to the current date string from storage.b. For example, a set
        // {"x", today} becomes {today} and counts as kept, a set without today is removed, and
        // non-set entries are left untouched.
        21 -> {
            var storage = target as sa.h_2;
            var preferences = value as MutablePreferences;
            var globalKey = sa.h_2.c;
            var keptCount: Long = 0L;
            // Keeps only today's entry in every stored date set and drops sets without it.
            for (entry in preferences.asMap().entries) {
                if (entry.value is Set<*>) {
                    var key = entry.key as Preferences.Key<Set<String>>;
                    var dates = entry.value as Set<*>;
                    var today: String = storage.b(System.currentTimeMillis());
                    if (dates.contains(today)) {
                        // Set.of creates an immutable one-element set.
                        preferences[key] = java.util.Set.of(today);
                        keptCount += 1L;
                        continue;
                    }
                    preferences.remove(key);
                }
            }
            // The kept count is written under the key taken from the storage class. When no set
            // survives, the key is removed rather than stored as 0.
            if (keptCount == 0L) {
                preferences.remove(globalKey);
            } else {
                preferences[globalKey] = keptCount;
            }
            null
        }

        // The adapter's listeners are cast to TodayContentItemListeners, and the text is forwarded
        // to their show-more callback.
        22 -> {
            var adapter: FilterListAdapter = target as FilterListAdapter;
            var text: String = value as String;
            var listeners: TodayContentItemListeners = adapter.listeners as TodayContentItemListeners;
            listeners.onShowMoreClick.invoke(text);
            Unit
        }

        // Wraps the user in OnUserProfileClicked and hands it to the content callback.
        23 -> {
            (target as ContentCallback).handle(OnUserProfileClicked(value as User));
            Unit
        }

        // Wraps the incoming dispatcher in a mode-2 ClickDispatcher on the image.
        // setOnClickListener replaces any listener set earlier.
        24 -> {
            var data: ViewClickDispatcher = (value as ViewClickDispatcher);
            (target as AdultOnlyView).binding.image.setOnClickListener(ClickDispatcher(data, 2));
            Unit
        }

        // The progress value is applied through the task's executor instead of on the calling
        // thread.
        25 -> {
            var task = target as FloatCallbackTask;
            var progressValue: Float = (value as Float);
            task.executor.execute(FloatUpdateRunnable(task, progressValue));
            Unit
        }

        // Fills the snackbar with the message and a retry label. The retry click listener receives
        // both the view and the data.
        26 -> {
            var view: SnackbarContainerView = (target as SnackbarContainerView);
            var data: ViewData = (value as ViewData);
            var snackbarBinding = view.binding;
            snackbarBinding.title.setText(data.message);
            snackbarBinding.progress.setText(R.string.try_again_short);
            snackbarBinding.progress.setOnClickListener(ActionClickListener(17, view, data));
            Unit
        }

        // Reached through the two-argument constructor. The incoming value is not used, and null
        // is passed to the target instead.
        27 -> {
            (target as xf.c_2).d(null);
            Unit
        }

        // Same sizing as case 20, but the width comes from the small-tile dimension when the tile
        // is SMALL and from the regular dimension for any other size.
        28 -> {
            var view: TileView = (target as TileView);
            var request = value as com.squareup.picasso.n0_2;
            var imageWidth: Int = view.resources
                    .getDimensionPixelSize(if (view.tileSize == TileSizeEnum.SMALL) R.dimen.tile_small_empty_image_width else R.dimen.tile_empty_image_width);
            request.b.a(imageWidth, 0);
            Unit
        }

        else -> {
            // Passes the location to IwaSdk.handleLocation together with the target SDK instance.
            IwaSdk.handleLocation(target as IwaSdk, value as Location);
            Unit
        }
    }
}

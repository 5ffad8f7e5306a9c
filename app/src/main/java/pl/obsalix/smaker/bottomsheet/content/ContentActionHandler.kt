/*
 * Routes one untyped callback value to one of many screen-specific behaviours, chosen by the
 * integer action id fixed when the handler is built. Each branch casts both target and value to
 * the types it expects, so the id, the target and the value type must be paired correctly or a
 * ClassCastException is thrown. Branches attach listeners to view bindings, forward values to
 * adapters or view models, or react to paging load states. The branches return Unit.
 */
package pl.obsalix.smaker.bottomsheet.content

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.internal.Ref

import home.items.ActionClickListener
import app.binding.AvatarOptionsBinding
import app.binding.ConfirmBinding
import app.binding.FormBinding
import app.binding.ShoppingEditBinding
import app.home.ListDiffCallback
import app.home.ClickListener as SheetClickListener
import shopping.list.ShoppingListItem
import snackbar.ViewData
import app.recipe.ocr.TextChangedAdapter
import ui.TileSize as TileSizeEnum

import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.paging.SmakerPagingException
import pl.obsalix.backend.pojo.preview.ContentIdentifier
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.backend.pojo.user.User
import pl.obsalix.smaker.R
import pl.obsalix.smaker.bottomsheet.BottomSheetController
import pl.obsalix.smaker.bottomsheet.photo.PhotoBottomSheet
import pl.obsalix.smaker.bottomsheet.photo.PhotoOptionClickListener
import pl.obsalix.smaker.bottomsheet.photo.PhotoSource
import pl.obsalix.smaker.bottomsheet.report.ReportBottomSheet
import pl.obsalix.smaker.bottomsheet.report.ReportOptionClickListener
import pl.obsalix.smaker.home.TodayContentItemListeners
import app.shopping.ShoppingGarreLix
import pl.obsalix.smaker.home.TutorialLayoutListener
import pl.obsalix.smaker.home.category.CategoryRecipesListRefresh
import pl.obsalix.smaker.home.category.CategoryRecipesListView
import pl.obsalix.smaker.latest.LatestRecipesAdapter
import pl.obsalix.smaker.ocr.ocrfiles.OcrListAdapter
import pl.obsalix.smaker.ocr.ocrfiles.OcrListCallback2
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
import pl.obsalix.smaker.reader.slider.OnUserProfileClicked
import pl.obsalix.smaker.search.filters.list.FilterListAdapter
import pl.obsalix.smaker.shopping.edit.EditFieldType
import pl.obsalix.smaker.shopping.edit.EditItem
import pl.obsalix.smaker.shopping.edit.ShoppingEditFragment
import pl.obsalix.smaker.shopping.edit.ShoppingEditMultiAction
import pl.obsalix.smaker.utils.showErrorSnackbar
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
     * Any id not matched below reaches the else branch (id 28), which expects a TileView target.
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
            var contentPreview: ContentPreview = sheet.contentPreview;
            // The form group is shown for any non-zero cookbook count. A count of 0 hides it.
            binding.formGroup.visibility = if (SmakerService.preferences.myCookbooksCountHint != 0) View.VISIBLE else View.GONE;
            // Ref.ObjectRef is a mutable box held by reference. Listeners created later read its
            // current element, not a copy taken when they were created.
            var selection: Ref.ObjectRef<ValidateResult> = Ref.ObjectRef();
            // The initial selection state is derived from the primary button alone, with no other
            // inputs.
            selection.element = BottomSheetController.updateAcceptState(primaryButton, null, null);
            var titleLabel: TextView = binding.titleLabel;
            titleLabel.setOnClickListener(SheetClickListener(binding, selection, sheet, 2));
            titleLabel.setHint(R.string.dialog_add_to_cookbook_select);
            var inputField: TextView = binding.inputField;
            inputField.addTextChangedListener(TextChangedAdapter(ContentSelectHandler(selection, sheet, binding), 2));
            primaryButton.setOnClickListener(SheetClickListener(sheet, selection, contentPreview, 3));
            with(BottomSheetController) { inputField.setEnterActionButton(primaryButton) };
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
                // The label shows when the list holds only its header and filters rows, i.e. no recipes.
                (binding.avatar as TextView).visibility = if (view.adapter.itemCount == 2) View.VISIBLE else View.GONE;
            }
            Unit
        }

        // Forwards the tile's save tap (its preview) to the adapter's save callback, onItemLongClick.
        5 -> {
            (target as LatestRecipesAdapter).onItemLongClick.invoke(value as ContentPreview);
            Unit
        }

        // The adapter's change callback is cast to OcrListCallback2 before the photo source is
        // passed to it.
        9 -> {
            ((target as OcrListAdapter).onSelectionChanged as OcrListCallback2).invoke(value as PhotoSource);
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
            var galleryViewModel: GalleryViewModel = ViewModelProvider(target as ExecutorsPhotoGalleryFragment)[GalleryViewModel::class.java];
            galleryViewModel.sendEvent(OnAuthorClick(user!!));
            galleryViewModel.sendEffect(NavigateToUserProfileGallery(user));
            Unit
        }

        // Renders the shopping edit screen from a new item list. The toolbar's right-icon action
        // is bound to the list as received, before the list is required to be non-null.
        17 -> {
            var fragment = target as ShoppingEditFragment;
            var items = value as List<ShoppingListItem>?;
            (fragment.binding!! as ShoppingEditBinding).toolbar.onRightIconClicked = ShoppingEditMultiAction(0, fragment, items);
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
            var oldItems: List<Any?> = adapter.items as List<Any?>;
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
            (fragment.binding!! as ShoppingEditBinding).errorView.reset();
            (fragment.binding!! as ShoppingEditBinding).progressBar.max = shoppingItems.size;
            (fragment.binding!! as ShoppingEditBinding).progressBar.progress = checkedCount;
            // A non-null listener field acts as a guard, so repeated list updates never add a
            // second global layout listener. An empty list never schedules the tutorial.
            if (!shoppingItems.isEmpty() && fragment.listener == null) {
                // The tutorial is attached once the layout is ready, unless it was already shown.
                if (!SmakerService.preferences.isShoppingEditTutorialShowed) {
                    fragment.listener = TutorialLayoutListener(fragment, 3);
                    (fragment.binding!! as ShoppingEditBinding).root.viewTreeObserver.addOnGlobalLayoutListener(fragment.listener);
                }
            }
            Unit
        }

        // Reads the header's empty-image width in whole pixels for the current density and passes
        // it, together with 0, to the request.
        20 -> {
            var view: HeaderContentView = (target as HeaderContentView);
            var request = value as com.squareup.picasso.RequestCreator;
            var imageWidth: Int = view.resources
                    .getDimensionPixelSize(R.dimen.content_empty_image_width);
            request.resize(imageWidth, 0);
            Unit
        }

        // The adapter's listeners are cast to TodayContentItemListeners, and the clicked paper's
        // url is forwarded to their paper callback.
        22 -> {
            var adapter: FilterListAdapter = target as FilterListAdapter;
            var text: String = (value as ShoppingGarreLix).url;
            var listeners: TodayContentItemListeners = adapter.listeners as TodayContentItemListeners;
            listeners.onPaperClick.invoke(text);
            Unit
        }

        // Wraps the user in OnUserProfileClicked and hands it to the content callback.
        23 -> {
            (target as ContentCallback).handle(OnUserProfileClicked(value as User));
            Unit
        }

        // Fills the snackbar with the message and a retry label. The retry click listener receives
        // both the view and the data.
        26 -> {
            var view: SnackbarContainerView = (target as SnackbarContainerView);
            var data: ViewData = (value as ViewData);
            var snackbarBinding = view.binding;
            snackbarBinding.secondTextView.setText(data.message);
            snackbarBinding.firstTextView.setText(R.string.try_again_short);
            snackbarBinding.firstTextView.setOnClickListener(ActionClickListener(17, view, data));
            Unit
        }

        // Id 28. Same sizing as case 20, but the width comes from the small-tile dimension when
        // the tile is SMALL and from the regular dimension for any other size.
        else -> {
            var view: TileView = (target as TileView);
            var request = value as com.squareup.picasso.RequestCreator;
            var imageWidth: Int = view.resources
                    .getDimensionPixelSize(if (view.tileSize == TileSizeEnum.SMALL) R.dimen.tile_small_empty_image_width else R.dimen.tile_empty_image_width);
            request.resize(imageWidth, 0);
            Unit
        }

    }
}

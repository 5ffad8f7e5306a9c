/*
 * Builds the view model for one of several screens from an untyped bundle, choosing the class by
 * the integer type given at construction. Each branch casts bundle to the type its screen expects,
 * so a mismatched pair throws ClassCastException. Some branches pass the bundle to a constructor.
 * Others create the model empty and seed it with setState before returning it.
 */
package pl.obsalix.smaker.accountlogin.nick

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.obsalix.smaker.planner.calendar.DatePickerBundle
import pl.obsalix.smaker.planner.calendar.PlannerCalendarReducer
import pl.obsalix.smaker.planner.shopping.CookingPlanToShoppingListBundle
import pl.obsalix.smaker.planner.shopping.ShoppingListViewModel
import pl.obsalix.smaker.reader.gallery.ExecutorsPhotoGalleryBundle
import pl.obsalix.smaker.reader.gallery.ExecutorsPhotoGalleryState
import pl.obsalix.smaker.reader.gallery.GalleryViewModel
import pl.obsalix.smaker.reader.gallery.loadGalleryData
import pl.obsalix.smaker.reader.slider.ContentsSliderBundle
import pl.obsalix.smaker.reader.slider.ContentsSliderViewModel
import pl.obsalix.smaker.search.filters.list.FiltersBundle
import pl.obsalix.smaker.search.filters.list.FiltersListViewModel
import pl.obsalix.smaker.search.filters.multichoice.MultiChoiceBundle
import pl.obsalix.smaker.search.filters.multichoice.MultiChoiceViewModel
import pl.obsalix.smaker.search.filters.singlechoice.SingleChoiceBundle
import pl.obsalix.smaker.search.filters.singlechoice.SingleChoiceViewModel
import pl.obsalix.smaker.shopping.edit.ShoppingEditBundle
import pl.obsalix.smaker.shopping.edit.ShoppingEditViewModel

class BundleViewModelFactory(private val bundle: Any, private val type: Int) : ViewModelProvider.Factory {
	/**
	 * modelClass is not read: the model built depends only on type, and the cast to T is
	 * unchecked.
	 */
	@Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // type selects which screen's view model is built from the bundle
        return when (type) {
            // Here bundle itself is the Firebase user id.
            0 -> NickViewModel(firebaseUid = bundle as String) as T
            7 -> {
                val singleChoiceBundle = bundle as SingleChoiceBundle
                SingleChoiceViewModel(singleChoiceBundle).apply {
                    // A null selected falls back to the filter's first option, so options must
                    // then be non-empty or first() throws NoSuchElementException.
                    setState(pl.obsalix.smaker.search.filters.singlechoice.ViewState(singleChoiceBundle.filter, singleChoiceBundle.selected ?: singleChoiceBundle.filter.options.first()))
                } as T
            }
            6 -> MultiChoiceViewModel(bundle = bundle as MultiChoiceBundle) as T
            5 -> FiltersListViewModel(filtersBundle = bundle as FiltersBundle) as T
            4 -> {
                val sliderBundle = bundle as ContentsSliderBundle
                ContentsSliderViewModel(sliderBundle, sliderBundle.itemData) as T
            }
            3 -> {
                val galleryBundle = bundle as ExecutorsPhotoGalleryBundle
                GalleryViewModel().apply {
                    // The state starts as null. Loading is launched in the new model's own
                    // viewModelScope, so it begins at creation and is cancelled when that model is
                    // cleared.
                    setState(ExecutorsPhotoGalleryState(null))
                    viewModelScope.launch { loadGalleryData(galleryBundle) }
                } as T
            }
            2 -> {
                val shoppingBundle = bundle as CookingPlanToShoppingListBundle
                // items must be non-null, and every item with planner data needs a non-null content id.
                // Example: for items [data content id 5, no data] the state gets [5].
                ShoppingListViewModel().apply {
                    // items without a planner entry are skipped
                    setState(pl.obsalix.smaker.planner.shopping.ViewState(shoppingBundle.items!!.mapNotNull { item -> item.data?.let { it.contentId!! } }))
                } as T
            }
            1 -> {
                val datePickerBundle = bundle as DatePickerBundle
                PlannerCalendarReducer().apply {
                    setState(pl.obsalix.smaker.planner.calendar.ViewState(datePickerBundle.dates, datePickerBundle.items))
                } as T
            }
            else -> ShoppingEditViewModel(bundle = bundle as ShoppingEditBundle) as T
        }
    }
}

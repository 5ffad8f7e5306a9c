/*
 * Feeds a pager with four page kinds, one per FragmentStep, and keeps each page's view state
 * across recreation. An item's step ordinal is its view type: onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder pushes the item's data into that page's view. Binding has
 * extra logic for the base-information form type and for preparation-step images, errors and OCR
 * results. Created holders are tracked weakly. saveState snapshots their view hierarchies keyed by
 * page id, restoreState stores that snapshot, and later binds apply and consume it one entry at a
 * time.
 */
package pl.obsalix.smaker.recipe.add.host

import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.BundleCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.StatefulAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.WeakHashMap
import app.recipe.model.isNotTerminal
import app.binding.ItemViewHolderBinding
import pl.obsalix.smaker.recipe.add.baseinformation.AddRecipeBaseInformationHolder
import pl.obsalix.smaker.recipe.add.ingredients.AddRecipeIngredientsView
import pl.obsalix.smaker.recipe.add.additionalinformation.AddRecipeAdditionalInformationView
import pl.obsalix.smaker.recipe.add.baseinformation.BaseInformationContent
import app.recipe.ocr.AddRecipeOcrData
import app.recipe.ocr.AddRecipeView
import app.recipe.ocr.AddRecipeOcrView
import pl.obsalix.smaker.recipe.add.host.AddRecipeHostAdapter.AdapterSavedState
import pl.obsalix.smaker.recipe.add.host.AddRecipeHostAdapter.PageState
import pl.obsalix.smaker.recipe.add.ingredients.IngredientsDataClass
import pl.obsalix.smaker.recipe.add.preparationsteps.AddRecipePreparationStepsView
import pl.obsalix.smaker.recipe.add.preparationsteps.PreparationStepsDataClass
import pl.obsalix.smaker.utils.showErrorSnackbarForCause

class AddRecipeHostListAdapter(
    val host: pl.obsalix.smaker.recipe.add.host.AddRecipeHostFragment,
    @JvmField val basicInformationListeners: BaseInformationListeners,
    @JvmField val ingredientsListeners: IngredientsListeners,
    @JvmField val preparationStepsListeners: PreparationStepsListeners,
    @JvmField val additionalInformationListeners: AdditionalInformationListeners
) : RecyclerView.Adapter<RecipeStepViewHolder>(), StatefulAdapter {
    /**
     * Index in this list is the adapter position; each item's step type picks its holder and its
     * data is cast to that step's data class in onBindViewHolder.
     */
    var items: List<Item> = emptyList()
    /**
     * Used as a weak set: keys are every holder ever created, values are throwaway markers.
     * Holders the RecyclerView drops can be garbage collected without this map keeping them alive.
     */
    private val holders = WeakHashMap<RecipeStepViewHolder, Any>()

    init {
        setHasStableIds(true)
    }

    /**
     * Snapshot parked by restoreState until each page id in it has been bound once; null when
     * nothing is pending.
     */
    internal var savedState: AdapterSavedState? = null

    override fun getItemCount() = items.size

    /**
     * The same value becomes the holder's pageId, so saved states are matched to pages by it.
     */
    override fun getItemId(position: Int) =
        items[position].lazyContent.value as Long


    /**
     * The ordinal is mapped back to a holder type in onCreateViewHolder, so the two must stay in
     * step.
     */
    override fun getItemViewType(position: Int) =
        items[position].type.ordinal

    override fun onBindViewHolder(holder: RecipeStepViewHolder, position: Int) {
        val item = items[position]
        val data = item.data
        val itemId = item.lazyContent.value as Long

        // Recorded so saveState can label this holder's view state with the page it currently
        // shows.
        holder.pageId = itemId

        val id = item.lazyContent.value as Long
        // Each saved entry is applied at most once and then removed. Once none are left, the
        // snapshot is dropped and later binds skip this block.
        savedState?.also { state ->
            state.viewsStates
                .find { id == it.id }
                ?.also {
                    holder.itemView.restoreHierarchyState(it.state)
                    state.viewsStates.remove(it)
                }
            if (state.viewsStates.isEmpty()) {
                savedState = null
            }
        }

        when (item.type) {
            FragmentStep.BasicInformation -> {
                val baseInformationHolder = holder as BaseInformationViewHolder
                val baseInformation = data as AddRecipeOcrData
                val baseInformationView = baseInformationHolder.binding.root as AddRecipeBaseInformationHolder
                val lifecycleOwner = baseInformationHolder.host.host
                val viewBinding = baseInformationView.binding
                // Read before dataClass is replaced so the old and new input types can be
                // compared. It is null on the first bind, which forces the content to be created.
                val previousType = baseInformationView.dataClassOrNull?.addRecipeMethod
                baseInformationView.lifecycleOwner = lifecycleOwner
                baseInformationView.dataClass = baseInformation
                val newType = baseInformation.addRecipeMethod
                // The form content is swapped only when the input type changes
                if (previousType != newType) {
                    // Replacing the content view discards whatever the user had in the previous
                    // form. Keeping the same type therefore leaves the existing content in place,
                    // which is only refreshed through setData below.
                    val layout: FrameLayout = when (newType) {
                        RecipeAddMode.DEFAULT -> AddRecipeView(baseInformationView.context)
                        RecipeAddMode.OCR -> AddRecipeOcrView(baseInformationView.context)
                    }
                    viewBinding.baseInformationContainer.removeAllViews()
                    viewBinding.baseInformationContainer.addView(layout)
                    viewBinding.switcher.setButtonSelectedStatus(newType)
                }
                (viewBinding.baseInformationContainer.getChildAt(0) as? BaseInformationContent)
                    ?.setData(baseInformationView)
            }
            FragmentStep.Ingredients -> {
                val ingredientsHolder = holder as IngredientsViewHolder
                val ingredients = data as IngredientsDataClass
                (ingredientsHolder.binding.root as AddRecipeIngredientsView).setData(ingredients)
            }
            FragmentStep.PreparationSteps -> {
                val preparationStepsHolder = holder as PreparationStepsViewHolder
                val preparationSteps = data as PreparationStepsDataClass
                val preparationStepsView = preparationStepsHolder.binding.root as AddRecipePreparationStepsView
                val lifecycleOwner = preparationStepsHolder.host.host
                val viewBinding = preparationStepsView.binding
                val information = preparationSteps.information
                val errors = information.causes
                val images = information.remoteImages
                // Work runs only when the view holds a different information object; equal
                // information leaves steps and observers untouched.
                if (preparationStepsView.preparationStepsInfo != information) {
                    // First bind of this view: it gets the lifecycle owner and one observer per
                    // image key that redraws steps when that image's upload state changes.
                    if (preparationStepsView.preparationStepsInfo == null) {
                        preparationStepsView.preparationStepsInfo = information
                        preparationStepsView.lifecycleOwner = lifecycleOwner
                        val imageObservers = preparationStepsView.imageObservers
                        for (entry in preparationStepsView.preparationStepsInfo!!.remoteImages.entries) {
                            imageObservers[entry.key] = Observer<Any?> { preparationStepsView.rebuildSteps() }
                            // Observers already attached for this lifecycle owner are removed
                            // first, so an image is not watched twice.
                            entry.value?.progress?.removeObservers(preparationStepsView.lifecycleOwner)
                            val observer = imageObservers[entry.key]
                            if (observer != null) {
                                entry.value?.progress?.observe(preparationStepsView.lifecycleOwner, observer)
                            }
                        }
                        viewBinding.addStepButton.setOnClickListener { preparationStepsView.addStep("", null) }
                    } else {
                        // On later binds no new observers are registered; crop data for each image
                        // key is simply reapplied to the step view for that key, if one exists.
                        preparationStepsView.preparationStepsInfo = information
                        for (key in images.keys) {
                            val stepView = preparationStepsView.findStepView(key)
                            images[key]?.cropImageData?.let {
                                AddRecipePreparationStepsView.bindStepImage(stepView?.imageView, it)
                            }
                        }
                    }
                    preparationStepsView.rebuildSteps()
                }
                // Runs when at least one step has a non-null error: every failing step's image is
                // cleared and a single snackbar shows the first error found in map order.
                if (errors.values.filterNotNull().isNotEmpty()) {
                    for (entry in errors.entries) {
                        if (entry.value != null) {
                            preparationStepsView.findStepView(entry.key)?.imageView?.reset()
                        }
                    }
                    showErrorSnackbarForCause(
                        viewBinding.snackbarContainer,
                        preparationStepsView.context,
                        errors.values.firstNotNullOf { it }
                    )
                    // Errors are reported once, then cleared
                    val clearedErrors = LinkedHashMap<String, Throwable?>()
                    // Keys are kept but every value becomes null. The cleared information is then
                    // passed to the listeners so the item's own error map is cleared as well.
                    for (entry in errors.entries) {
                        clearedErrors[entry.key] = null
                    }
                    preparationStepsView.preparationStepsInfo =
                        preparationStepsView.preparationStepsInfo!!.copy(causes = clearedErrors)
                    preparationStepsView.preparationStepsListeners
                        .onPreparationStepsInformationChange(preparationStepsView.preparationStepsInfo!!)
                }
                val ocrTasks = preparationSteps.ocrTasks
                if (ocrTasks.isNotEmpty()) {
                    // The progress indicator stays visible while any task is still in progress and
                    // hides once none are.
                    val allTasksFinished = ocrTasks.none { it.status.isNotTerminal() }
                    preparationStepsView.setOcrProcessing(!allTasksFinished)
                    // ocrResultsApplied counts as not applied when null or false.
                    if (allTasksFinished && preparationSteps.ocrResultsApplied != true) {
                        // Each recognized text becomes a new step under a fresh photo key
                        val steps = LinkedHashMap<String, String>()
                        for (details in ocrTasks) {
                            // Key is the prefix, the current time formatted down to milliseconds,
                            // then the task id. Two tasks handled in the same millisecond
                            // therefore still get distinct keys through their task ids.
                            val photoKey = "preparationPhotoKey" +
                                SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.getDefault()).format(Date()) +
                                details.taskId
                            // A task with no result yields an empty step text rather than being
                            // skipped.
                            steps[photoKey] = details.result?.textOcr ?: ""
                        }
                        // The recognized steps replace the whole steps map, and the LinkedHashMap
                        // keeps them in task order.
                        preparationStepsView.preparationStepsInfo =
                            preparationStepsView.preparationStepsInfo!!.copy(descriptions = steps)
                        // Listeners learn that OCR results were loaded and receive the updated
                        // information before the steps are redrawn.
                        preparationStepsView.preparationStepsListeners.onOcrFormFilledStateChanged(true)
                        preparationStepsView.preparationStepsListeners
                            .onPreparationStepsInformationChange(preparationStepsView.preparationStepsInfo!!)
                        preparationStepsView.rebuildSteps()
                    }
                } else {
                    // Without OCR tasks, any leftover progress indicator is hidden.
                    preparationStepsView.setOcrProcessing(false)
                }
            }
            FragmentStep.AdditionalInformation -> {
                val additionalInformationHolder = holder as AdditionalInformationViewHolder
                val additionalInformation = data as AddRecipeHost.AdditionalInformation
                (additionalInformationHolder.binding.root as AddRecipeAdditionalInformationView).setData(additionalInformation)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipeStepViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Each branch passes this adapter to the holder, which bind code uses to reach the host as
        // lifecycle owner. A view type that is not a FragmentStep ordinal throws.
        val view: RecipeStepViewHolder = when {
            viewType == FragmentStep.BasicInformation.ordinal -> {
                val basicInformationBinding =
                    ItemViewHolderBinding.inflateBaseInformationHolder(inflater, parent)

                BaseInformationViewHolder(
                    this,
                    basicInformationBinding
                )
            }
            viewType == FragmentStep.Ingredients.ordinal -> {
                val ingredientsBinding =
                    ItemViewHolderBinding.inflateIngredients(inflater, parent)

                IngredientsViewHolder(this, ingredientsBinding)
            }
            viewType == FragmentStep.PreparationSteps.ordinal -> {
                val preparationStepsBinding =
                    ItemViewHolderBinding.inflatePreparationSteps(inflater, parent)

               PreparationStepsViewHolder(
                    this,
                    preparationStepsBinding
                )
            }
            viewType == FragmentStep.AdditionalInformation.ordinal -> {
                val additionalInformationBinding =
                    ItemViewHolderBinding.inflateAdditionalInformation(inflater, parent)

                AdditionalInformationViewHolder(
                    this,
                    additionalInformationBinding
                )
            }
            else ->
                throw IllegalArgumentException("Unknown viewType $viewType")
        }

        // Registered so saveState can reach every live page, not only the visible one.
        holders[view] = Any()
        return view
    }

    /**
     * Each tracked holder's view hierarchy is saved as a PageState under its pageId. The list is
     * stored under a fixed key that restoreState reads back.
     */
    override fun saveState() = Bundle().apply {
        val personStates = holders.mapTo(ArrayList<PageState>()) {
            val id = (it.key).pageId
            val stateSparseArray = SparseArray<Parcelable>()
            it.key.itemView.saveHierarchyState(stateSparseArray)
            PageState(id, stateSparseArray)
        }
        val adapterState = AdapterSavedState(personStates)
        putParcelable("addRecipeAdapterState", adapterState)
    }

    override fun restoreState(savedState: Parcelable) {
        if (savedState is Bundle) {
            // A class loader is set when missing so the custom Parcelable can be unmarshalled from
            // the bundle.
            if (savedState.classLoader == null) {
                savedState.classLoader = AddRecipeHostListAdapter::class.java.classLoader
            }
            // Only parsed and stored here; views are updated lazily as pages are bound. Input that
            // is not a Bundle is ignored.
            this.savedState = BundleCompat.getParcelable(
                savedState,
                "addRecipeAdapterState",
                AdapterSavedState::class.java
            )
        }
    }
}

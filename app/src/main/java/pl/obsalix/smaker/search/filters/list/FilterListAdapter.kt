/*
 * Feeds a RecyclerView in one of four modes fixed at construction: the filter list, multi-choice
 * filter levels, a single-choice radio list, or shopping paper cards. Each public constructor
 * picks the mode and stores its listeners untyped in primaryEventListener and
 * secondaryEventListener. Bind code casts them back to the handler type that this mode's
 * constructor accepts. getItemCount, getItemViewType, onCreateViewHolder and onBindViewHolder each
 * switch on mode. In the list modes, the view type is an enum ordinal that onCreateViewHolder
 * indexes back into the matching enum, so callers must assign items, selectedOptions or
 * shoppingItems before the RecyclerView asks for rows.
 */
package pl.obsalix.smaker.search.filters.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import listeners.ClickListener
import app.binding.CheckBoxRowBinding
import app.binding.ShoppingTileBinding
import app.binding.MediaBinding
import app.binding.ContainerBinding
import app.binding.ItemViewHolderBinding
import pl.obsalix.backend.pojo.filter.FilterFirstLevelOption
import pl.obsalix.backend.pojo.filter.FilterOption
import pl.obsalix.backend.pojo.filter.FilterSecondLevelOption
import pl.obsalix.smaker.R
import pl.obsalix.smaker.home.TodayContentItemListeners
import pl.obsalix.smaker.home.today.ShowMoreRecipeView
import pl.obsalix.smaker.home.today.shopping.ShoppingPaperView
import pl.obsalix.smaker.search.filters.multichoice.CheckState
import pl.obsalix.smaker.search.filters.multichoice.FilterLevel
import pl.obsalix.smaker.search.filters.multichoice.FirstLevelItem
import pl.obsalix.smaker.search.filters.multichoice.InitialSelectItem
import pl.obsalix.smaker.search.filters.multichoice.ListItem
import pl.obsalix.smaker.search.filters.multichoice.SecondLevelItem
import pl.obsalix.smaker.search.filters.multichoice.FirstLevelViewHolder
import pl.obsalix.smaker.search.filters.multichoice.InitialSelectViewHolder
import pl.obsalix.smaker.search.filters.multichoice.ItemInitialSelectFilterView
import pl.obsalix.smaker.search.filters.multichoice.MultiChoiceViewHolder
import pl.obsalix.smaker.search.filters.multichoice.SecondLevelViewHolder
import pl.obsalix.smaker.search.filters.multichoice.ViewFilterItemFirstLevel
import pl.obsalix.smaker.search.filters.multichoice.ViewFilterItemSecondLevel
import pl.obsalix.smaker.search.filters.singlechoice.SingleChoiceViewHolder
import pl.obsalix.smaker.search.result.SearchResultInvoker
import shopping.ShoppingListItemType as ShoppingItemType
import app.shopping.ui.ShoppingListItem
import app.shopping.ui.ShoppingPaperViewHolder
import androidx.viewbinding.ViewBindings

/**
 * The primary constructor is private, so mode is always one of the four companion constants set by
 * the secondary constructors.
 */
internal class FilterListAdapter private constructor(val mode: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * FILTERS has no branch of its own in onCreateViewHolder or onBindViewHolder; it is served by
     * their else branches.
     */
    companion object {
        private const val SHOPPING = 3
        private const val FILTERS = 0
        private const val MULTI_CHOICE = 1
        private const val SINGLE_CHOICE = 2
    }

    /**
     * Rows for FILTERS and MULTI_CHOICE modes. Each element is cast per position to a Filters or
     * FiltersMultiChoice subtype, so a wrongly typed element fails with ClassCastException during
     * binding.
     */
    var items: List<Any?> = emptyList()
    /**
     * In SINGLE_CHOICE mode this is the full list of options shown as radio buttons, not only the
     * chosen ones, and its size is the item count.
     */
    var selectedOptions: List<FilterFirstLevelOption> = emptyList()
    /**
     * Typed Any? because its real type depends on mode: a (ListItem) -> Unit,
     * FilterListClickHandler or a (FilterFirstLevelOption) -> Unit. In SHOPPING mode it stays null.
     */
    var primaryEventListener: Any? = null
    /**
     * Read only by first-level multi-choice rows and by the photo checkbox row.
     */
    var secondaryEventListener: Any? = null
    /**
     * The radio button whose option equals this value is checked, and null leaves every button
     * unchecked.
     */
    var singleChoiceSelectedOption: FilterOption? = null
    /**
     * Natural height of one shopping paper, measured once and then cached. It is null until the
     * first SHOPPING view holder is created.
     */
    var portionHeight: Int? = null
    /**
     * Must be assigned before a SHOPPING adapter is attached, because getItemCount reads it and an
     * unassigned lateinit throws.
     */
    lateinit var shoppingItems: List<ShoppingListItem>
    /**
     * SHOPPING mode's listeners: paper clicks and the last item's show-more click read them.
     */
    var listeners: TodayContentItemListeners? = null

    /**
     * Multi-choice mode: the first handler serves first- and second-level rows, and the second
     * serves first-level rows only.
     */
    constructor(action: (ListItem) -> Unit, onArrowClick: (ListItem) -> Unit) : this(MULTI_CHOICE) {
        this.primaryEventListener = action
        this.secondaryEventListener = onArrowClick
        this.items = emptyList()
    }

    /**
     * Filter-list mode: the primary handler receives filter row clicks, and the secondary receives
     * photo checkbox clicks.
     */
    constructor(eventListener: FilterListClickHandler, secondaryEventListener: FilterListClickHandler) : this(FILTERS) {
        this.primaryEventListener = eventListener
        this.secondaryEventListener = secondaryEventListener
        this.items = emptyList()
    }

    /**
     * Single-choice mode. Each radio button's click hands its option to this handler.
     */
    constructor(eventListener: (FilterFirstLevelOption) -> Unit) : this(SINGLE_CHOICE) {
        this.primaryEventListener = eventListener
        this.selectedOptions = emptyList()
    }

    /**
     * Shopping mode takes no listeners, and shoppingItems must be set before use.
     */
    constructor() : this(SHOPPING)

    override fun getItemCount(): Int {
        return when(mode) {
            FILTERS -> items.size
            MULTI_CHOICE -> items.size
            SHOPPING -> shoppingItems.size
            SINGLE_CHOICE -> selectedOptions.size
            else -> items.size
        }
    }

    /**
     * The view type is the ordinal of each row's type enum so that onCreateViewHolder can index it
     * back. SINGLE_CHOICE falls to super, which returns 0, so all its rows share one view type.
     */
    override fun getItemViewType(position: Int): Int {
        return when(mode) {
            FILTERS -> (items[position] as FilterTypeHolder).type.ordinal
            MULTI_CHOICE -> (items[position] as ListItem).type.ordinal
            SHOPPING -> shoppingItems[position].type.ordinal
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(mode) {
            MULTI_CHOICE -> {
                val inflater = LayoutInflater.from(parent.context)
                // A viewType outside FilterLevel.values() throws ArrayIndexOutOfBoundsException.
                // Each holder receives this adapter, so binding reaches the listeners through
                // holder.adapter.
                when(FilterLevel.values()[viewType]) {
                    FilterLevel.InitialSelect -> {
                        val view = inflater.inflate(R.layout.item_filter_initial_select, parent, false)
                            ?: throw NullPointerException("rootView")
                        InitialSelectViewHolder(
                            this,
                            ItemViewHolderBinding(view as ItemInitialSelectFilterView, 13)
                        )
                    }
                    FilterLevel.FirstLevel -> {
                        val view = inflater.inflate(R.layout.item_filter_first_level, parent, false)
                            ?: throw NullPointerException("rootView")
                        FirstLevelViewHolder(
                            this,
                            ItemViewHolderBinding(view as ViewFilterItemFirstLevel, 12)
                        )
                    }
                    FilterLevel.SecondLevel -> {
                        val view = inflater.inflate(R.layout.item_filter_second_level, parent, false)
                            ?: throw NullPointerException("rootView")
                        SecondLevelViewHolder(
                            this,
                            ItemViewHolderBinding(view as ViewFilterItemSecondLevel, 15)
                        )
                    }
                }
            }
            SINGLE_CHOICE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_filter_single_choice, parent, false)
                // If b_2.h yields null for R.id.option, the thrown message names that resource.
                val button = ViewBindings.findChildViewById<View>(view, R.id.option) as RadioButton?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.option)
                    )
                SingleChoiceViewHolder(
                    this,
                    ShoppingTileBinding(view as ConstraintLayout, button, 2)
                )
            }
            SHOPPING -> {
                val inflater = LayoutInflater.from(parent.context)
                // The height of a measured paper is cached and reused for the last item
                if (portionHeight == null) {
                    val portionBinding = ShoppingTileBinding.inflateShoppingPaper(inflater, parent)
                    val parentWidth = parent.context.resources.displayMetrics.widthPixels
                    val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
                    val portionRoot = portionBinding.root as FrameLayout
                    // measure takes the width spec first, so the paper is measured at exactly the
                    // screen width with an unconstrained height. measuredHeight is therefore its
                    // natural full-width height.
                    portionRoot.measure(heightMeasureSpec, widthMeasureSpec)
                    portionHeight = portionRoot.measuredHeight
                }

                if (viewType == ShoppingItemType.Content.ordinal) {
                    // Each paper card gets a fresh binding, separate from the instance used for
                    // measuring.
                    ShoppingPaperViewHolder(this, ShoppingTileBinding.inflateShoppingPaper(inflater, parent))
                } else if (viewType == ShoppingItemType.LastItem.ordinal) {
                    val binding = ShoppingTileBinding.inflateShowMoreRecipe(inflater, parent)
                    val root = binding.root as FrameLayout
                    val holder = FilterViewHolder(root)
                    val rootMargin = root.context.resources.getDimension(R.dimen.shopping_paper_item_margin_horizontal).toInt()
                    val lp = root.layoutParams as ViewGroup.MarginLayoutParams
                    lp.setMargins(rootMargin, 0, rootMargin, 0)

                    val showMoreView = binding.secondaryRoot as ShowMoreRecipeView
                    // The show-more root and its card both take full width and the cached paper
                    // height, so the last item matches the paper cards. For example, a paper
                    // measured at 600 px makes both 600 px tall.
                    val itemHeight = portionHeight!!
                    val showMoreBinding: ContainerBinding = showMoreView.binding
                    val showMoreRoot = showMoreBinding.root as ConstraintLayout
                    val rootParams = showMoreRoot.layoutParams as ViewGroup.MarginLayoutParams
                    rootParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    rootParams.height = itemHeight
                    val cardParams = (showMoreBinding.secondView as CardView).layoutParams as ViewGroup.MarginLayoutParams
                    cardParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    cardParams.height = itemHeight

                    showMoreView.setListeners(SearchResultInvoker(this, 6))
                    holder
                } else {
                    // Only Content and LastItem are handled, and any other view type fails
                    // immediately.
                    throw IllegalArgumentException("Unknown viewType $viewType")
                }
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                // Photo and SelectFilter map to their own holders, and every other FilterType gets
                // the loader row.
                when(FilterListType.values()[viewType]) {
                    FilterListType.Photo -> {
                        val view = inflater.inflate(R.layout.item_filter_photo, parent, false)
                            ?: throw NullPointerException("rootView")
                        FilterPhotoViewHolder(
                            this,
                            ItemViewHolderBinding(view as ItemFilterPhotoView, 14)
                        )
                    }
                    FilterListType.SelectFilter -> {
                        val view = inflater.inflate(R.layout.item_filter, parent, false)
                            ?: throw NullPointerException("rootView")
                        ItemFilterViewHolder(
                            this,
                            ItemViewHolderBinding(view as ItemFilterView, 11)
                        )
                    }
                    else -> {
                        val view = inflater.inflate(R.layout.item_filter_loader, parent, false)
                        // missingId tracks the first absent view. arrow is checked first, then
                        // divider, so with arrow present and divider absent the message names
                        // divider. The holder is returned only when both exist.
                        var missingId = R.id.arrow
                        if (ViewBindings.findChildViewById<View>(view, R.id.arrow) as ImageView? != null) {
                            missingId = R.id.divider
                            if (ViewBindings.findChildViewById<View>(view, R.id.divider) != null) {
                                return FilterViewHolder(view as ConstraintLayout)
                            }
                        }
                        throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(missingId)
                        )
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(mode) {
            MULTI_CHOICE -> {
                // The holder subtype, chosen in onCreateViewHolder from the same view type,
                // decides which FiltersMultiChoice item class the position must hold.
                when(val choiceHolder = holder as MultiChoiceViewHolder) {
                    is InitialSelectViewHolder -> {
                        val item = items[position] as InitialSelectItem
                        val view = choiceHolder.binding.root as ItemInitialSelectFilterView
                        val initialSelect: List<FilterOption> = item.list
                        val adapter = choiceHolder.list
                        // The adapter's primary handler is shared by every chip in this row: a
                        // chip's click passes its option as a checked row, which unchecks it.
                        val onRemoveClick = adapter.primaryEventListener as (ListItem) -> Unit
                        val binding: ContainerBinding = view.binding
                        val count = binding.secondView as TextView
                        count.text = view.resources.getString(R.string.filters_initial_select_count, initialSelect.size)
                        val container = binding.firstView as FlexboxLayout
                        // Holders are recycled, so old chips are removed first. Without this,
                        // chips from earlier binds would pile up next to the new ones.
                        container.removeAllViews()
                        for (option in initialSelect) {
                            // Each chip is inflated with a null parent and then added to the
                            // FlexboxLayout. btnClear and title must both exist, otherwise a
                            // NullPointerException naming the first missing id is thrown.
                            val optionView = LayoutInflater.from(view.context)
                                .inflate(R.layout.view_item_inicial_select, null, false)
                            var missingId = R.id.btnClear
                            if (ViewBindings.findChildViewById<View>(optionView, R.id.btnClear) as ImageView? != null) {
                                missingId = R.id.title
                                val title = ViewBindings.findChildViewById<View>(optionView, R.id.title) as TextView?
                                if (title != null) {
                                    val optionRoot = optionView as ConstraintLayout
                                    title.text = option.name
                                    // The click listener goes on the whole chip root and carries
                                    // this chip's option together with onRemoveClick.
                                    optionRoot.setOnClickListener {
                                        onRemoveClick(if (option is FilterFirstLevelOption) FirstLevelItem(option, CheckState.Checked, false, false) else SecondLevelItem(option as FilterSecondLevelOption, true, true))
                                    }
                                    container.addView(optionRoot)
                                    // continue skips the throw below, so the throw is reached only
                                    // when a required view is missing.
                                    continue
                                }
                            }
                            throw NullPointerException(
                                "Missing required view with ID: " + optionView.resources.getResourceName(missingId)
                            )
                        }
                    }
                    is FirstLevelViewHolder -> {
                        val item = items[position] as FirstLevelItem
                        val view = choiceHolder.binding.root as ViewFilterItemFirstLevel
                        val adapter = choiceHolder.list
                        // Both casts to OptionActionHandler hold, because MULTI_CHOICE is set only
                        // by the constructor taking two such handlers.
                        view.bind(
                            item,
                            adapter.primaryEventListener as (ListItem) -> Unit,
                            adapter.secondaryEventListener as (ListItem) -> Unit
                        )
                    }
                    is SecondLevelViewHolder -> {
                        val item = items[position] as SecondLevelItem
                        val view = choiceHolder.binding.root as ViewFilterItemSecondLevel
                        val onClickListener = choiceHolder.list.primaryEventListener as (ListItem) -> Unit
                        val binding: CheckBoxRowBinding = view.binding
                        binding.checkBox.text = item.secondLevelOption.name
                        val checkBox = binding.checkBox
                        // Checked state, text and listener are all reset on every bind, so a
                        // recycled checkbox shows this item and not an earlier one.
                        checkBox.isChecked = item.isChecked
                        checkBox.setOnClickListener { onClickListener(item) }
                    }
                }
            }
            SHOPPING -> {
                val item = shoppingItems[position]
                when(item.type) {
                    ShoppingItemType.Content -> {
                        val paperHolder = holder as ShoppingPaperViewHolder
                        val data = item.data
                        // setData is called only for non-null data; otherwise the paper view is
                        // not touched.
                        if (data != null) {
                            (paperHolder.binding.secondaryRoot as ShoppingPaperView).setData(data)
                        }
                    }
                    ShoppingItemType.LastItem -> {
                        // The last item was fully configured when it was created, so binding only
                        // checks the holder type.
                        holder as FilterViewHolder
                    }
                }
            }
            SINGLE_CHOICE -> {
                val choiceHolder = holder as SingleChoiceViewHolder
                val option = selectedOptions[position]
                val binding = choiceHolder.binding
                (binding.secondaryRoot as RadioButton).text = option.name
                val button = binding.secondaryRoot as RadioButton
                val adapter = choiceHolder.list
                // Equality with singleChoiceSelectedOption picks the checked button. The listener
                // is rebound each time with the adapter and this row's option.
                button.isChecked = adapter.singleChoiceSelectedOption == option
                button.setOnClickListener { (adapter.primaryEventListener as (FilterFirstLevelOption) -> Unit)(option) }
            }
            else -> {
                when(val filterHolder = holder as FilterBaseViewHolder) {
                    is ItemFilterViewHolder -> {
                        // A row with no selection shows only the filter name. Otherwise the header
                        // holds the name and the title lists at most two selected options.
                        val item = items[position] as FilterItem
                        val view = filterHolder.binding.root as ItemFilterView
                        val onClickListener = filterHolder.presenter.primaryEventListener as FilterListClickHandler
                        val filter = item.filter
                        val binding: MediaBinding = view.binding
                        val title = binding.footerView as TextView
                        val moreCount = binding.contentView as TextView
                        val header = binding.extraView as TextView
                        (binding.rootView as ConstraintLayout).setOnClickListener(ClickListener(24, onClickListener, item))
                        val selected = item.selection
                        if (selected.isEmpty()) {
                            header.visibility = View.GONE
                            moreCount.visibility = View.GONE
                            title.text = filter.name
                        } else {
                            header.visibility = View.VISIBLE
                            header.text = filter.name
                            // At most two options are listed, the rest is shown as a count
                            title.text = view.resources.getString(
                                if (selected.size > 2) R.string.filters_selected_options_2 else R.string.filters_selected_options,
                                selected.take(2).joinToString { it.name }
                            )
                            // This is the count beyond the first two. With 5 selected, the
                            // filters_selected_options_2 string takes two names and a visible
                            // "(+3)" appears. With 2 selected, filters_selected_options is used
                            // and "(+0)" is set but hidden.
                            val size = selected.drop(2).size
                            moreCount.visibility = if (size > 0) View.VISIBLE else View.GONE
                            moreCount.text = "(+$size)"
                        }
                    }
                    is FilterPhotoViewHolder -> {
                        val item = items[position] as PhotoItemState
                        val view = filterHolder.binding.root as ItemFilterPhotoView
                        // The photo row uses the secondary listener, and its click passes the row
                        // view along.
                        val onClickListener = filterHolder.presenter.secondaryEventListener as FilterListClickHandler
                        val binding: CheckBoxRowBinding = view.binding
                        binding.checkBox.isChecked = item.isPhotoSelected
                        binding.checkBox.setOnClickListener(ClickListener(23, onClickListener, view))
                    }
                    is FilterViewHolder -> {
                        // The loader row has nothing to bind; the cast only checks that the
                        // position holds a LoaderItem.
                        items[position] as LoaderFilterState
                    }
                }
            }
        }
    }
}

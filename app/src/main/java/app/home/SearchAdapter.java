/*
 * One RecyclerView adapter class serves three lists, chosen by kind in the constructor: 0 for
 * search shortcuts, 1 for the cooking planner and 2 for shopping lists. For every kind,
 * getItemViewType returns the ordinal of the item's enum type, and onCreateViewHolder turns that
 * ordinal back into a matching holder. onBindViewHolder then casts the holder and the item to the
 * same pair before filling the view. setItems swaps in a new list and tells RecyclerView what
 * changed, either through a computed diff or through a full refresh right after placeholders were
 * shown.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;

import app.binding.ItemViewHolderBinding;
import app.binding.ShoppingTileBinding;
import kotlin.Function;
import planner.PlannerItemKind;

import pl.obsalix.backend.AppPreferences;
import pl.obsalix.backend.SmakerService;
import pl.obsalix.backend.pojo.cookingplanner.PlannerAdapterItem;
import pl.obsalix.backend.pojo.cookingplanner.PlannerItem;
import pl.obsalix.backend.pojo.filter.FilterFirstLevelOption;
import pl.obsalix.backend.pojo.shopping.ShoppingList;
import pl.obsalix.smaker.R;
import pl.obsalix.smaker.planner.root.CookingPlannerHeaderView;
import pl.obsalix.smaker.planner.root.CookingPlannerPlaceholderItemView;
import pl.obsalix.smaker.planner.root.CookingPlannerRecipeItemView;
import pl.obsalix.smaker.planner.root.HeaderItem;
import pl.obsalix.smaker.planner.shopping.HeaderViewHolder;
import pl.obsalix.smaker.planner.shopping.PlaceholderViewHolder;
import pl.obsalix.smaker.planner.shopping.RecipeViewHolder;
import pl.obsalix.smaker.planner.shopping.ShoppingViewHolder;
import pl.obsalix.smaker.search.home.SearchShortcutView;
import pl.obsalix.smaker.shopping.root.RootDestination;
import pl.obsalix.smaker.shopping.root.ShoppingListView;
import pl.obsalix.smaker.shopping.root.ShoppingListViewHolder;
import pl.obsalix.smaker.shopping.root.ShoppingRootLambda;

public final class SearchAdapter extends RecyclerView.Adapter {
    /**
     * True only while placeholder tiles are shown. The next list passed to setItems then triggers
     * a full refresh instead of a diff from the placeholders, and the flag is cleared.
     */
    public boolean pendingFirstLoad;
    // selects which of the merged adapters (search shortcuts, planner, shopping lists) this instance is
    public final int kind;
    public Function source;
    /**
     * The element type depends on kind: ListItem for 0, PlannerAdapterItem for 1 and the shopping
     * root Item for 2. It starts empty for kinds 1 and 2, and null for kind 0.
     */
    public List items;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Each case casts the holder and the item to the types that onCreateViewHolder and
        // setItems use for the same kind; a mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                ShortcutViewHolder shortcutViewHolder = (ShortcutViewHolder) viewHolder;
                ListItem list = (ListItem) items.get(i);
                switch (list.getType()) {
                    case RecipeCategoryFilter:
                        FilterFirstLevelOption filterFirstLevelOption = (FilterFirstLevelOption) list.getData();
                        ItemViewHolderBinding itemViewHolderBinding = shortcutViewHolder.binding;
                        ((SearchShortcutView) itemViewHolderBinding.rootView).setData(filterFirstLevelOption);
                        // The click listener is built only for a non-null option, from the
                        // adapter, the option, the holder and the value 0.
                        if (filterFirstLevelOption != null) {
                            SearchAdapter searchAdapter = shortcutViewHolder.adapter;
                            ((SearchShortcutView) itemViewHolderBinding.rootView).setOnClickListener(new ClickListener(searchAdapter, filterFirstLevelOption, shortcutViewHolder, 0));
                        }
                        return;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            case 1:
                ShoppingViewHolder shoppingViewHolder = (ShoppingViewHolder) viewHolder;
                PlannerAdapterItem plannerAdapterItem = (PlannerAdapterItem) items.get(i);
                PlannerItemKind plannerItemKind = plannerAdapterItem.getType();
                PlannerItem plannerItem = plannerAdapterItem.getData();
                switch (plannerItemKind) {
                    case HEADER:
                        ((CookingPlannerHeaderView) ((HeaderViewHolder) shoppingViewHolder).binding.rootView).setData(new HeaderItem(plannerAdapterItem.getDayOfWeek(), i));
                        return;
                    // Recipe and placeholder rows are both bound with the planner item and true.
                    case RECIPE:
                        ((CookingPlannerRecipeItemView) ((RecipeViewHolder) shoppingViewHolder).binding.rootView).bind(plannerItem, true);
                        return;
                    case PLACEHOLDER:
                        ((CookingPlannerPlaceholderItemView) ((PlaceholderViewHolder) shoppingViewHolder).binding.rootView).bind(plannerItem, true);
                        return;
                    case PLANNING_BUTTON:
                        return;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            default:
                ShoppingListViewHolder shoppingListViewHolder = (ShoppingListViewHolder) viewHolder;
                pl.obsalix.smaker.shopping.root.Item item = (pl.obsalix.smaker.shopping.root.Item) items.get(i);
                switch (item.getType()) {
                    case ShoppingList:
                        ShoppingList shoppingList = (ShoppingList) item.getData();
                        ((ShoppingListView) shoppingListViewHolder.binding.secondaryRoot).setData(shoppingList);
                        return;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final int getItemViewType(int i) {
        // The view type is the ordinal of the item's enum type. With only RecipeCategoryFilter
        // defined, every shortcut row has type 0. Shopping placeholders share the ShoppingList
        // type with real lists.
        switch (this.kind) {
            case 0:
                return ((ListItem) items.get(i)).getType().ordinal();
            case 1:
                return ((PlannerAdapterItem) items.get(i)).getType().ordinal();
            default:
                return ((pl.obsalix.smaker.shopping.root.Item) items.get(i)).getType().ordinal();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ShoppingListViewHolder shoppingListViewHolder;
        switch (this.kind) {
            case 0:
                LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
                // Only the RecipeCategoryFilter ordinal is accepted; any other view type throws
                // IllegalArgumentException.
                if (i != SearchFilterType.RecipeCategoryFilter.ordinal()) {
                    throw new IllegalArgumentException("Unknown viewType " + i);
                }
                // Inflated without attaching to the parent, because RecyclerView attaches item
                // views itself.
                View view = from.inflate(R.layout.view_search_shortcut_item, viewGroup, false);
                if (view == null) {
                    throw new NullPointerException("rootView");
                }
                SearchShortcutView root = (SearchShortcutView) view;
                return new ShortcutViewHolder(this, new ItemViewHolderBinding(root, 29));
            case 1:
                LayoutInflater from2 = LayoutInflater.from(viewGroup.getContext());
                // Turns the ordinal from getItemViewType back into the enum; a value outside the
                // enum's range throws ArrayIndexOutOfBoundsException.
                PlannerItemKind plannerItemKind = PlannerItemKind.values()[i];
                switch (plannerItemKind) {
                    case HEADER:
                        return new HeaderViewHolder(ItemViewHolderBinding.inflateHeader(from2, viewGroup));
                    case RECIPE:
                        return new RecipeViewHolder(this, ItemViewHolderBinding.inflateRecipe(from2, viewGroup));
                    case PLACEHOLDER:
                        return new PlaceholderViewHolder(ItemViewHolderBinding.inflatePlaceholder(from2, viewGroup));
                    // Kinds with no holder here, PLANNING_BUTTON included, are rejected.
                    default:
                        throw new IllegalArgumentException("Unknown viewType " + i);
                }
            default:
                LayoutInflater from3 = LayoutInflater.from(viewGroup.getContext());
                RootDestination rootDestination = RootDestination.ShoppingList;
                if (i != rootDestination.ordinal()) {
                    throw new IllegalArgumentException("Unknown viewType " + i);
                }
                ShoppingListView shoppingListView = (ShoppingListView) from3.inflate(R.layout.item_shopping_list, viewGroup, false);
                if (shoppingListView == null) {
                    throw new NullPointerException("rootView");
                }
                shoppingListViewHolder = new ShoppingListViewHolder(this, new ShoppingTileBinding(shoppingListView, shoppingListView, 5));
                return shoppingListViewHolder;
        }
    }

    /**
     * Finds the first shopping item whose list id equals listId and notifies that single position
     * as changed, with no payload. The items list itself stays as it is, and placeholders with
     * null data are skipped. Nothing happens when no id matches.
     */
    public void removeShoppingList(long listId) {
        int size = this.items.size();
        for (int i = 0; i < size; i++) {
            ShoppingList shoppingList = ((pl.obsalix.smaker.shopping.root.Item) this.items.get(i)).getData();
            if (shoppingList != null && shoppingList.getId() == listId) {
                notifyItemRangeChanged(i, 1, null);
                return;
            }
        }
    }

    public void setItems(List newItems) {
        int kind = this.kind;
        int i = 0;
        switch (kind) {
            case 1: {
                // The diff is computed against the old list before items is replaced. Updates are
                // dispatched only after the swap, so callbacks fired by dispatchUpdatesTo read the
                // new list.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListDiffCallback(this.items, newItems, 3));
                this.items = newItems;
                // Right after placeholders, the whole list is refreshed rather than diffed against
                // the placeholder rows.
                if (pendingFirstLoad) {
                    notifyDataSetChanged();
                } else {
                    diffResult.dispatchUpdatesTo(this);
                }
                pendingFirstLoad = false;
                return;
            }
            case 0:
                this.items = newItems != null ? newItems : EmptyList.INSTANCE;
                notifyDataSetChanged();
                return;
            default:
                // A null list means no data yet, and the else branch fills the list with
                // placeholders.
                if (newItems != null) {
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListDiffCallback(this.items, newItems, 7));
                    this.items = newItems;
                    if (pendingFirstLoad) {
                        notifyDataSetChanged();
                    } else {
                        diffResult.dispatchUpdatesTo(this);
                    }
                    pendingFirstLoad = false;
                } else {
                    // no data yet: show placeholder tiles
                    SmakerService service = SmakerService.INSTANCE;
                    // The number of placeholders comes from the stored shopping list count. A
                    // negative value falls back to 10, and 0 gives an empty list; for example, a
                    // stored 3 gives three placeholder tiles.
                    int count = AppPreferences.INSTANCE.getShoppingListsCountHint();
                    if (count < 0) {
                        count = 10;
                    }
                    ArrayList placeholders = new ArrayList(count);
                    for (; i < count; i++) {
                        // Each placeholder has id -1, type ShoppingList so that onCreateViewHolder
                        // accepts it, and null data.
                        placeholders.add(new pl.obsalix.smaker.shopping.root.Item(-1L,
                                RootDestination.ShoppingList, null));
                    }
                    this.items = placeholders;
                    notifyDataSetChanged();
                    // Set after notifying, so the next non-null list gets a full refresh.
                    pendingFirstLoad = true;
                }
                return;
        }
    }

    /**
     * Shortcut adapter. It leaves items and source null, and getItemCount calls items.size(), so
     * items must be set before RecyclerView queries the count.
     */
    public SearchAdapter() {
        this.kind = 0;
    }

    /**
     * Shopping list adapter, kind 2, starting with an empty list.
     */
    public SearchAdapter(ShoppingRootLambda source) {
        this.kind = 2;
        this.source = source;
        this.items = EmptyList.INSTANCE;
    }

    /**
     * Cooking planner adapter, kind 1, starting with an empty list.
     */
    public SearchAdapter(kotlin.jvm.functions.Function3<android.widget.CompoundButton, Boolean, Long, kotlin.Unit> source) {
        this.kind = 1;
        this.source = source;
        this.items = EmptyList.INSTANCE;
    }
}

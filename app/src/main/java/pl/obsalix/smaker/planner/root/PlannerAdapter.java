/*
 * Backs an androidx.recyclerview list with PlannerAdapterItem rows, one holder class per
 * PlannerItemKind. e reports each row's kind as its ordinal. j turns that ordinal back into a kind
 * and inflates the matching view and holder. h casts the holder to that same class and binds the
 * row's data. Listeners are attached in j, not h, so rebinding never registers them again.
 * setItems is the only code here that replaces items.
 */
package pl.obsalix.smaker.planner.root;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.binding.ItemViewHolderBinding;
import app.home.ListDiffCallback;
import planner.PlannerItemKind;
import kotlin.NoWhenBranchMatchedException;
import pl.obsalix.backend.pojo.cookingplanner.PlannerAdapterItem;
import pl.obsalix.backend.pojo.cookingplanner.PlannerItem;
import pl.obsalix.smaker.R;
import pl.obsalix.smaker.bottomsheet.content.ContentActionHandler;

public final class PlannerAdapter extends RecyclerView.Adapter<ViewHolder> {
    /**
     * Passed into every RecipeViewHolder's click listener when that holder is created.
     */
    public final ContentActionHandler contentListener;
    /**
     * True while items holds the seven rows built for a null list; the next non-null list reads
     * it.
     */
    public boolean emptyShown;
    /**
     * Read by c, e and h. It starts as an empty list and is only ever replaced as a
     * whole by setItems, never edited in place.
     */
    public List items;
    /**
     * Handed to each planning button view through setListeners when its holder is created.
     */
    public final RootActionHandler planningListener;

    public PlannerAdapter(ContentActionHandler contentListener, RootActionHandler planningListener) {
        this.contentListener = contentListener;
        this.planningListener = planningListener;
        this.items = kotlin.collections.CollectionsKt.emptyList();
    }

    /**
     * Returns the size of the current list, so the count changes only through setItems.
     */
    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Returns the ordinal of the row's kind. j decodes it with PlannerItemKind.values(), so both
     * sides agree even if the enum is reordered.
     */
    @Override
    public final int getItemViewType(int i) {
        return ((PlannerAdapterItem) this.items.get(i)).getType().ordinal();
    }

    /**
     * Each branch casts the holder to the class j built for the same kind. A HEADER row at
     * position 3 gets a HeaderItem holding that row's dayOfWeek and the number 3.
     */
    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        PlannerViewHolder plannerViewHolder = (PlannerViewHolder) viewHolder;
        PlannerAdapterItem plannerAdapterItem = (PlannerAdapterItem) this.items.get(i);
        PlannerItemKind type = plannerAdapterItem.getType();
        PlannerItem data = plannerAdapterItem.getData();
        switch (type) {
            case HEADER:
                ((CookingPlannerHeaderView) ((HeaderViewHolder) plannerViewHolder).binding.rootView).setData(new HeaderItem(plannerAdapterItem.getDayOfWeek(), i));
                return;
            // Rows created for a null list are RECIPE rows with null data, so bind receives null
            // for them.
            case RECIPE:
                int i2 = CookingPlannerRecipeItemView.viewType;
                ((CookingPlannerRecipeItemView) ((RecipeViewHolder) plannerViewHolder).binding.rootView).bind(data, false);
                return;
            // The button has no data per row, and its listeners were already set in j.
            case PLANNING_BUTTON:
                return;
            case PLACEHOLDER:
                int i3 = CookingPlannerPlaceholderItemView.viewType;
                ((CookingPlannerPlaceholderItemView) ((PlaceholderViewHolder) plannerViewHolder).binding.rootView).bind(data, false);
                return;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // i is the ordinal from e. A value outside values() fails here with
        // ArrayIndexOutOfBoundsException before the switch runs.
        PlannerItemKind plannerItemKind = PlannerItemKind.values()[i];
        switch (plannerItemKind) {
            case HEADER:
                ItemViewHolderBinding inflateHeader = ItemViewHolderBinding.inflateHeader(from, parent);
                return new HeaderViewHolder(inflateHeader);
            case RECIPE:
                ItemViewHolderBinding inflateRecipe = ItemViewHolderBinding.inflateRecipe(from, parent);
                return new RecipeViewHolder(this, inflateRecipe);
            case PLANNING_BUTTON:
                View inflate = from.inflate(R.layout.item_cooking_planner_planning_button, parent, false);
                // The inflated root is the button view itself, so a null result is reported as a
                // NullPointerException naming rootView.
                if (inflate != null) {
                    CookingPlannerPlanningButtonView cookingPlannerPlanningButtonView = (CookingPlannerPlanningButtonView) inflate;
                    PlanningButtonViewHolder planningButtonViewHolder = new PlanningButtonViewHolder(cookingPlannerPlanningButtonView);
                    cookingPlannerPlanningButtonView.setListeners(this.planningListener);
                    return planningButtonViewHolder;
                }
                throw new NullPointerException("rootView");
            case PLACEHOLDER:
                ItemViewHolderBinding inflatePlaceholder = ItemViewHolderBinding.inflatePlaceholder(from, parent);
                return new PlaceholderViewHolder(inflatePlaceholder);
        }
        // Reached for a kind with no case above; the message includes i.
        throw new IllegalArgumentException("Unknown viewType " + i);
    }

    // A null list shows seven loading rows; the next real list then replaces them in full.
    public final void setItems(List list) {
        // The diff compares the old items with list, so it must be computed before items is
        // reassigned.
        if (list != null) {
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListDiffCallback(this.items, list, 2));
            this.items = list;
            // When the previous rows came from a null list, the computed diff is not dispatched
            // and f() is called instead. Clearing emptyShown afterwards sends later lists through
            // diffResult.c.
            if (this.emptyShown) {
                notifyDataSetChanged();
            } else {
                diffResult.dispatchUpdatesTo(this);
            }
            this.emptyShown = false;
            return;
        }
        // Builds seven RECIPE rows with null data and extra fields, each made with the constant
        // 28.
        ArrayList arrayList = new ArrayList(7);
        int i = 0;
        while (i < 7) {
            i++;
            arrayList.add(new PlannerAdapterItem(PlannerItemKind.RECIPE, null, null, "", null));
        }
        this.items = arrayList;
        notifyDataSetChanged();
        this.emptyShown = true;
    }
}

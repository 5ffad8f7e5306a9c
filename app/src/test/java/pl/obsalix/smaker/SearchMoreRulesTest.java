/*
 * The rules of the multi-choice filter screen, without the app (MultiChoiceViewModel): an
 * incoming child choice leaves its parent half-checked and folded, ticking the parent's other child
 * makes the parent stand for the whole group, unfolding shows the children, and clearing unticks
 * everything so that going back hands an empty choice to the filters list.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import app.recipe.filter.RecipeFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import pl.obsalix.backend.pojo.filter.Filter;
import pl.obsalix.backend.pojo.filter.FilterFirstLevelOption;
import pl.obsalix.backend.pojo.filter.FilterSecondLevelOption;
import pl.obsalix.smaker.search.filters.list.FilterUpdateBundle;
import pl.obsalix.smaker.search.filters.multichoice.CheckState;
import pl.obsalix.smaker.search.filters.multichoice.FirstLevelItem;
import pl.obsalix.smaker.search.filters.multichoice.ListItem;
import pl.obsalix.smaker.search.filters.multichoice.MultiChoiceBundle;
import pl.obsalix.smaker.search.filters.multichoice.MultiChoiceViewModel;
import pl.obsalix.smaker.search.filters.multichoice.OnItemArrowClicked;
import pl.obsalix.smaker.search.filters.multichoice.OnOptionChoose;
import pl.obsalix.smaker.search.filters.multichoice.SecondLevelItem;
import pl.obsalix.smaker.search.filters.multichoice.SelectionAction;
import pl.obsalix.smaker.search.filters.multichoice.SetResultAndUp;

/**
 * Runs MultiChoiceViewModel on the JUnit thread with no activity: one filter, "Składniki", holding
 * a parent, meat, with two children, chicken and beef, plus tomato, which has no children.
 */
public class SearchMoreRulesTest {
    /**
     * Both children pass "mieso", the same string meat passes as its own third argument.
     */
    private final FilterSecondLevelOption chicken = new FilterSecondLevelOption(511, "Kurczak", "kurczak", "mieso");
    private final FilterSecondLevelOption beef = new FilterSecondLevelOption(512, "Wołowina", "wolowina", "mieso");
    private final FilterFirstLevelOption meat = new FilterFirstLevelOption(51, "Mięso", "mieso", null, new ArrayList<>(Arrays.asList(chicken, beef)));
    private final FilterFirstLevelOption tomato = new FilterFirstLevelOption(52, "Pomidor", "pomidor", null, new ArrayList<>());
    private final Filter ingredients = new Filter("Składniki", RecipeFilter.INGREDIENTS, Arrays.asList(meat, tomato));

    /** LiveData runs its main-thread work in place, as the app's main looper would. */
    @Before
    public void mainThreadInPlace() {
        // LiveData checks isMainThread on setValue; answering true and running posts at once lets
        // onAction update state and effects synchronously, so getValue() is read right after each
        // action.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            @Override public boolean isMainThread() { return true; }
        });
    }

    @After
    public void restore() {
        // A null delegate puts back ArchTaskExecutor's default executor, so later tests do not
        // inherit this in-place one.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    @Test
    public void aChildChoiceHalfChecksItsParentAndBothChildrenCountAsTheParent() {
        MultiChoiceViewModel model = new MultiChoiceViewModel(new MultiChoiceBundle(ingredients, Collections.singletonList(chicken), false));
        assertEquals("Składniki", model.getState().getTitle());
        assertEquals(Collections.singletonList(chicken), model.getState().getCurrentSelection());
        List<ListItem> folded = model.getState().getAdapterItems();
        // Folded, the list has one row per first-level option: meat and tomato, 2 rows.
        assertEquals("children stay folded", 2, folded.size());
        // One of meat's two children is chosen, so meat's row is Indeterminate rather than
        // Checked.
        assertEquals(CheckState.Indeterminate, ((FirstLevelItem) folded.get(0)).getState());

        // Ticking beef completes the group: the selection [chicken, beef] is reported as [meat],
        // and meat's row turns Checked.
        model.onAction(new OnOptionChoose(beef, true));
        assertEquals("a full group is sent as its parent", Collections.singletonList(meat), model.getState().getCurrentSelection());
        assertEquals(CheckState.Checked, ((FirstLevelItem) model.getState().getAdapterItems().get(0)).getState());

        model.onAction(new OnItemArrowClicked(meat, true));
        List<ListItem> unfolded = model.getState().getAdapterItems();
        // Unfolding meat adds its 2 child rows to the 2 first-level rows: 4. The asserts below
        // expect chicken at position 0 and beef, ticked earlier, at 1.
        assertEquals(4, unfolded.size());
        assertEquals(chicken, ((SecondLevelItem) unfolded.get(0)).getSecondLevelOption());
        assertTrue(((SecondLevelItem) unfolded.get(1)).isChecked());
    }

    @Test
    public void clearingUnticksAllAndGoingBackHandsAnEmptyChoice() {
        MultiChoiceViewModel model = new MultiChoiceViewModel(new MultiChoiceBundle(ingredients, Collections.singletonList(meat), false));
        // Tomato is added after meat, so the selection follows the order of ticking.
        model.onAction(new OnOptionChoose(tomato, true));
        assertEquals(Arrays.asList(meat, tomato), model.getState().getCurrentSelection());
        model.onAction(SelectionAction.selectAll);
        // A freshly built FilterUpdateBundle is compared, so this passes only if its equality
        // compares the filter and the list by content.
        assertEquals(new FilterUpdateBundle(ingredients, Arrays.asList(meat, tomato)),
                ((SetResultAndUp) model.getEffectData().getValue()).getSelection());

        model.onAction(SelectionAction.clearAll);
        assertTrue(model.getState().getCurrentSelection().isEmpty());
        // Nothing was unfolded here, so every row is a first-level row and the cast holds.
        for (ListItem item : model.getState().getAdapterItems()) assertEquals(CheckState.Unchecked, ((FirstLevelItem) item).getState());
        model.onAction(SelectionAction.selectAll);
        // After clearing, the effect still carries a list, and it is empty: a null would throw on
        // isEmpty.
        assertTrue(((SetResultAndUp) model.getEffectData().getValue()).getSelection().getSelection().isEmpty());
    }
}

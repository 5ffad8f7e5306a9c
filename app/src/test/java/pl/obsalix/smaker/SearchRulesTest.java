/*
 * The rules the search job rests on, without the app: the search screen's reducer (the
 * home loads drop the running search, a load error is kept for the error view), and the filters
 * list's reducer and summary (the incoming uids preselect first- and second-level options, a
 * choice replaces one filter's selection, an empty selection falls back to the type's default).
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.recipe.filter.RecipeFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import pl.obsalix.backend.pojo.filter.Filter;
import pl.obsalix.backend.pojo.filter.FilterFirstLevelOption;
import pl.obsalix.backend.pojo.filter.FilterOption;
import pl.obsalix.backend.pojo.filter.FilterSecondLevelOption;
import pl.obsalix.backend.pojo.search.SearchParameters;
import pl.obsalix.smaker.search.HomeLoadedError;
import pl.obsalix.smaker.search.HomeLoadedSuccessful;
import pl.obsalix.smaker.search.HomeLoading;
import pl.obsalix.smaker.search.SearchReducerKt;
import pl.obsalix.smaker.search.ViewState;
import pl.obsalix.smaker.search.filters.list.FilterListEffect;
import pl.obsalix.smaker.search.filters.list.FilterUpdate;
import pl.obsalix.smaker.search.filters.list.FilterUpdateBundle;
import pl.obsalix.smaker.search.filters.list.FiltersListReducerKt;
import pl.obsalix.smaker.search.filters.list.FiltersLoaded;

/**
 * Plain JVM tests with no Robolectric runner: each case calls the Kotlin reducers' top-level
 * functions through their generated Kt classes and compares the view states they return.
 */
public class SearchRulesTest {

    /**
     * Builds a first-level option whose uid is also its name, with null as the fourth argument and
     * a mutable copy of the given children, so a call with no children gets an empty list, not
     * null.
     */
    private static FilterFirstLevelOption option(long id, String uid, FilterSecondLevelOption... children) {
        return new FilterFirstLevelOption(id, uid, uid, null, new ArrayList<>(Arrays.asList(children)));
    }

    /**
     * The last argument is the parent's uid, "mieso", which matches the meat option on the next
     * line; it must be declared first because field initializers run in textual order.
     */
    private final FilterSecondLevelOption chicken = new FilterSecondLevelOption(511, "kurczak", "kurczak", "mieso");
    private final FilterFirstLevelOption meat = option(51, "mieso", chicken);
    private final FilterFirstLevelOption tomato = option(52, "pomidor");
    /**
     * These Filter instances are used both to build the selection maps and to read them back, so
     * each lookup below uses the same objects the reducer was given.
     */
    private final Filter ingredients = new Filter("Składniki", RecipeFilter.INGREDIENTS, Arrays.asList(meat, tomato));
    private final Filter time = new Filter("Czas", RecipeFilter.PREPARATION_TIME, Arrays.asList(option(21, "do-15-min"), option(22, "do-30-min")));

    @Test
    public void homeLoadsDropTheSearchAndKeepTheirError() {
        // The starting state holds search parameters and null for its other two parts, so the null
        // asserted below must come from the home load clearing the parameters.
        ViewState searching = new ViewState(new SearchParameters("zupa", true, Collections.emptyList()), null, null);
        FilterFirstLevelOption soups = option(12, "zupy");
        FilterFirstLevelOption polish = option(41, "polska");
        // A successful home load wraps each category in an item that keeps the option's id (12)
        // and the option itself as its data, which the next asserts read back.
        ViewState home = SearchReducerKt.reduce(searching,
                new HomeLoadedSuccessful(Collections.singletonList(soups), Collections.singletonList(polish)));
        assertNull("the home content replaces the search", home.getSearchParameters());
        assertEquals(12L, home.getHome().getCategories().get(0).getId());
        assertSame(soups, home.getHome().getCategories().get(0).getData());
        assertEquals(Collections.singletonList(polish), home.getHome().getFilterOptions());

        // Loading is also reduced from the searching state, and it leaves the home categories
        // null.
        assertNull("loading shows the placeholders", SearchReducerKt.reduce(searching, HomeLoading.INSTANCE).getHome().getCategories());
        IOException cause = new IOException("offline");
        // The error is reduced from the loaded home state: the same exception instance is kept,
        // and the categories go back to null, so the old list does not stay alongside the error.
        ViewState failed = SearchReducerKt.reduce(home, new HomeLoadedError(cause));
        assertSame(cause, failed.getHome().getError());
        assertNull(failed.getHome().getCategories());
    }

    @Test
    public void incomingUidsPreselectOptionsAndAChoiceReplacesOneFilter() {
        // The filters list's ViewState has the same simple name as the search screen's, so it is
        // written fully qualified; the test starts it in Loading with an empty selection.
        pl.obsalix.smaker.search.filters.list.ViewState loading = new pl.obsalix.smaker.search.filters.list.ViewState(
                FilterListEffect.Loading, true, Collections.emptyMap());
        // "kurczak" is a second-level option under meat and "pomidor" a first-level one; both land
        // in the ingredients selection in that order. No uid matches the time filter, and it maps
        // to an empty list rather than being left out.
        pl.obsalix.smaker.search.filters.list.ViewState loaded = FiltersListReducerKt.reduce(loading,
                new FiltersLoaded(Arrays.asList(ingredients, time), Arrays.asList("kurczak", "pomidor")));
        assertSame(FilterListEffect.Content, loaded.getState());
        assertEquals(Arrays.asList(chicken, tomato), loaded.getSelected().get(ingredients));
        assertTrue(loaded.getSelected().get(time).isEmpty());

        // Takes the second time option, "do-30-min", from the filter itself, so the assert
        // compares the same instance.
        FilterFirstLevelOption thirty = time.getOptions().get(1);
        // An update carries one filter and its whole new selection; the next two asserts show it
        // replaces only that filter's entry and leaves ingredients equal to what they were before.
        pl.obsalix.smaker.search.filters.list.ViewState chosen = FiltersListReducerKt.reduce(loaded,
                new FilterUpdate(new FilterUpdateBundle(time, Collections.singletonList(thirty))));
        assertEquals(Collections.singletonList(thirty), chosen.getSelected().get(time));
        assertEquals(loaded.getSelected().get(ingredients), chosen.getSelected().get(ingredients));
    }

    @Test
    public void summaryListsChosenUidsAndFallsBackToTheTypesDefault() {
        // LinkedHashMap keeps insertion order, so the order of uids in the summary can be
        // asserted: ingredients first, then time.
        Map<Filter, List<FilterOption>> selected = new LinkedHashMap<>();
        selected.put(ingredients, Arrays.asList(chicken, tomato));
        selected.put(time, Collections.emptyList());
        // With no defaults, the empty time selection adds nothing, and the summary is just the
        // chosen uids in order.
        assertEquals(Arrays.asList("kurczak", "pomidor"),
                FiltersListReducerKt.buildFilterSummary(selected, Collections.emptyMap()));
        // With a default for the preparation time type, the empty time selection adds "do-15-min"
        // after the ingredient uids.
        Map<RecipeFilter, String> defaults = Collections.singletonMap(RecipeFilter.PREPARATION_TIME, "do-15-min");
        assertEquals(Arrays.asList("kurczak", "pomidor", "do-15-min"), FiltersListReducerKt.buildFilterSummary(selected, defaults));
        // This map has no time filter, so the preparation time default is not added even though
        // the defaults hold it; the empty ingredients selection has no default of its own there.
        assertFalse(FiltersListReducerKt.buildFilterSummary(Collections.<Filter, List<FilterOption>>singletonMap(ingredients, Collections.emptyList()), defaults)
                .contains("do-15-min"));
    }
}

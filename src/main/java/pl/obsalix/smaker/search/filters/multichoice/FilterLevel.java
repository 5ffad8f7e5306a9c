package pl.obsalix.smaker.search.filters.multichoice;

/**
 * Row levels in the multi-choice filter list, each with its own holder.
 */
public enum FilterLevel {
    InitialSelect,
    FirstLevel,
    SecondLevel;
    
    private static final af.a_2 entries = b5.j_2.b(FilterLevel.values());
}

package pl.obsalix.smaker.search.filters.multichoice;

/**
 * Row levels in the multi-choice filter list, each with its own holder.
 */
public enum FilterLevel {
    InitialSelect,
    FirstLevel,
    SecondLevel;
    
    private static final kotlin.enums.EnumEntries<FilterLevel> entries = kotlin.enums.EnumEntriesKt.enumEntries(FilterLevel.values());
}

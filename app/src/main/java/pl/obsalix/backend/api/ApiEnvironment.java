/*
 * Lists the three environments Prod, Beta and Itg; unlike LegacyEnvironment, it has no ItgOld.
 */
package pl.obsalix.backend.api;

public enum ApiEnvironment {

    Prod,
    Beta,
    Itg;

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}

/*
 * Lists four environments; it adds ItgOld next to Itg, which ApiEnvironment does not have.
 */
package pl.obsalix.backend.api;

public enum LegacyEnvironment {

    Prod,
    Beta,
    ItgOld,
    Itg;

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}

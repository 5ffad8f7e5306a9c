/*
 * Lists four environments; it adds ItgOld next to Itg, which ApiEnvironment does not have.
 */
package pl.obsalix.backend.api;

public enum LegacyEnvironment {

    Prod,
    Beta,
    ItgOld,
    Itg;

    private static final af.a_2 ENTRIES = b5.j_2.b(values());
}

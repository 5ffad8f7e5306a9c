/*
 * Lists the three environments Prod, Beta and Itg; unlike LegacyEnvironment, it has no ItgOld.
 */
package pl.obsalix.backend.api;

public enum ApiEnvironment {

    Prod,
    Beta,
    Itg;

    private static final af.a_2 ENTRIES = b5.j_2.b(values());
}

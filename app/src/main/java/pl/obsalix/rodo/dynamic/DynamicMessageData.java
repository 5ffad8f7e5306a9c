/*
 * A dynamic consent message from the consent server (RodoApi.getMessage); BoardPref keeps the last
 * one. Its basic section carries the keywords the sign-up agreements use.
 */
package pl.obsalix.rodo.dynamic;

public final class DynamicMessageData {
    private BasicData basic;

    public final BasicData getBasic() {
        return basic;
    }
}

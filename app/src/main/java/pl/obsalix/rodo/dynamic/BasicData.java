/*
 * The basic section of a dynamic consent message, holding its keywords.
 */
package pl.obsalix.rodo.dynamic;

public final class BasicData {
    private KeywordsData keywords;

    public final KeywordsData getKeywords() {
        return keywords;
    }
}

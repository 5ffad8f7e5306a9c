/*
 * Lists the content kinds and the string each is known by in the API, exposed through getApiName.
 */
package content;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContentKind {
    RECIPE("recipe"),
    ARTICLE("article"),
    COOKBOOK("cookbook");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String apiName;

    ContentKind(String str) {
        this.apiName = str;
    }

    public final String getApiName() {
        return this.apiName;
    }
}

/*
 * Lists the two operators, each pairing a segment value with the KeywordsData that
 * getDefaultKeywordsData() returns as its defaults; RodoDefaults selects OBSALIX.
 */
package pl.obsalix.rodo;

import pl.obsalix.rodo.dynamic.KeywordsData;

public enum RodoOperator {
    /**
     * Each KeywordsData is built once during enum initialization, so every caller gets the same
     * instance.
     */
    OBSALIX("obsalix", new KeywordsData("Example Company Ltd.", "1 Example Street, 00-001 Example City", "100001", "1000000001")),
    MOBIEM("mobiem", new KeywordsData("Sample Media Ltd.", "2 Sample Street, 00-002 Sample City", "0000100002", "100-000-00-2"));

    private final String segmentValue;
    private final KeywordsData defaultKeywordsData;

    RodoOperator(String segmentValue, KeywordsData defaultKeywordsData) {
        this.segmentValue = segmentValue;
        this.defaultKeywordsData = defaultKeywordsData;
    }

    public final String getSegmentValue() {
        return segmentValue;
    }

    public final KeywordsData getDefaultKeywordsData() {
        return defaultKeywordsData;
    }
}

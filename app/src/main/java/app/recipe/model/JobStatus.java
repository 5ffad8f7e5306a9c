/*
 * Job states, each tied to a string code, with a static map that resolves a code back to its
 * state. The map is filled once at class load, in declaration order, so a lookup is a single map
 * get.
 */
package app.recipe.model;

import kotlin.enums.EnumEntriesKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

public enum JobStatus {
    Created("0"),
    Binarization("1"),
    Running("2"),
    PostProcessing("3"),
    Completed("4"),
    Error("-101");

    private static final kotlin.enums.EnumEntries<JobStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private static final Map<String, JobStatus> mapByApiInt;
    private final String apiInt;

    static {
        JobStatus[] values;
        Map<String, JobStatus> linkedHashMap;
        values = values();
        int capacity = MapsKt.mapCapacity(values.length);
        // The lookup map never starts below 16 buckets.
        linkedHashMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        // Each state is stored under its own code; a repeated code would let the later state
        // overwrite the earlier one.
        for (JobStatus status : values) {
            linkedHashMap.put(status.apiInt, status);
        }
        mapByApiInt = linkedHashMap;
    }

    JobStatus(String str) {
        this.apiInt = str;
    }

    /**
     * Returns the shared map itself, not a copy.
     */
    public static final Map getMapByApiInt() {
        return mapByApiInt;
    }

}

/*
 * Four priority levels, each carrying a numeric id from 1 for LOW to 4 for VERY_HIGH, so ids rise
 * with priority.
 */
package content;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Priority {
    LOW(1),
    MEDIUM(2),
    HIGH(3),
    VERY_HIGH(4);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int id;

    Priority(int id) {
        this.id = id;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final int getId() {
        return this.id;
    }
}

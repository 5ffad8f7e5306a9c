/*
 * Gives each SetType ordinal a fixed switch code, 1 for REGULAR and 2 for THREAD_SAFE, read by
 * MultiMap.newSet.
 */
package multimap;

public abstract class SetTypes {
    public static final int[] $SwitchMap$multimap$SetType = new int[SetType.values().length];

    static {
        try {
            $SwitchMap$multimap$SetType[SetType.REGULAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$multimap$SetType[SetType.THREAD_SAFE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}

/*
 * Maps AddAction ordinals to case numbers, AddToShoppingList 1 and AddToPlanner 2; other ordinals
 * stay 0, and a constant missing at run time is skipped.
 */
package pl.obsalix.smaker;

import planner.AddAction;

public abstract class ShoppingPlannerSwitchMap {
    public static final int[] $SwitchMap$planner$AddAction;

    static {
        int[] mapping = new int[AddAction.values().length];
        try {
            mapping[AddAction.AddToShoppingList.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AddAction.AddToPlanner.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$planner$AddAction = mapping;
    }
}

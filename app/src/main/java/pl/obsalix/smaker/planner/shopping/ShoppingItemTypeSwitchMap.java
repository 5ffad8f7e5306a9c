/*
 * Lookup table from a PlannerItemKind ordinal to a case number: HEADER 1, RECIPE 2, PLACEHOLDER 3,
 * PLANNING_BUTTON 4. Its length follows values(), so any unlisted constant reads 0.
 */
package pl.obsalix.smaker.planner.shopping;

import planner.PlannerItemKind;

public abstract class ShoppingItemTypeSwitchMap {

  public static final int[] $SwitchMap$items$PlannerItemType;

  static {
    final int[] map = new int[PlannerItemKind.values().length];
    // Each entry has its own try, so a constant that is missing at runtime (NoSuchFieldError) only
    // leaves its slot at 0.
    try {
      map[PlannerItemKind.HEADER.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[PlannerItemKind.RECIPE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[PlannerItemKind.PLACEHOLDER.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[PlannerItemKind.PLANNING_BUTTON.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$items$PlannerItemType = map;
  }

}

/*
 * Lookup table from a ProfileActionType ordinal to a case number: ADD_RECIPE 1, EARN 2. Every
 * other constant reads 0, and a constant missing at runtime is skipped by its own try.
 */
package pl.obsalix.smaker.profile.myprofile;

import content.ProfileActionType;

public abstract class MyProfileActionSwitchMap {

  public static final int[] $SwitchMap$content$ProfileActionType;

  static {
    final int[] map = new int[ProfileActionType.values().length];
    try {
      map[ProfileActionType.ADD_RECIPE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[ProfileActionType.EARN.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$content$ProfileActionType = map;
  }

}

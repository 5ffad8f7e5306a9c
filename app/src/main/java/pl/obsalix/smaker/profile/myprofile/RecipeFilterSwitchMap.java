/*
 * Lookup table from a ProfileContentType ordinal to a case number: All 1, Recipe 2, Cookbook 3.
 * Unlisted constants read 0, and each try skips a constant missing at runtime.
 */
package pl.obsalix.smaker.profile.myprofile;

public abstract class RecipeFilterSwitchMap {

  public static final int[] $SwitchMap$pl$obsalix$smaker$profile$myprofile$ProfileContentType;

  static {
    final int[] map = new int[ProfileContentType.values().length];
    try {
      map[ProfileContentType.All.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[ProfileContentType.Recipe.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[ProfileContentType.Cookbook.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$pl$obsalix$smaker$profile$myprofile$ProfileContentType = map;
  }

}

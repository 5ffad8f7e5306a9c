/*
 * Holds the same mapping as RecipeFilterSwitchMap (All 1, Recipe 2, Cookbook 3) in its own array.
 * Editing one table leaves the other unchanged.
 */
package pl.obsalix.smaker.profile.myprofile;

public abstract class RecipeFilterSwitchMapAlt {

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

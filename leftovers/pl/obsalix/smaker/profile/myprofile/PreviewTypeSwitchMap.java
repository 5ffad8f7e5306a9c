/*
 * Lookup table from a PreviewType ordinal to a case number: COOKBOOK 1, CONTENT 2. Other constants
 * read 0, and a constant missing at runtime is skipped.
 */
package pl.obsalix.smaker.profile.myprofile;

import pl.obsalix.backend.pojo.PreviewType;

public abstract class PreviewTypeSwitchMap {

  public static final int[] $SwitchMap$pl$obsalix$backend$pojo$PreviewType;

  static {
    final int[] map = new int[PreviewType.values().length];
    try {
      map[PreviewType.COOKBOOK.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[PreviewType.CONTENT.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$pl$obsalix$backend$pojo$PreviewType = map;
  }

}

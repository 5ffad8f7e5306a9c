/*
 * The cookbook screen's like click, an empty AppUtils subclass whose one shared object sits in INSTANCE.
 */
package pl.obsalix.smaker.cookbooks.content;

import app.util.AppUtils;

public final class LikeClick extends AppUtils {

	public static final LikeClick INSTANCE = new LikeClick();
}

/*
 * Holds one eagerly created INSTANCE, and all of its behaviour comes from AppUtils.
 */
package pl.obsalix.smaker.cookbooks.content;

import app.util.AppUtils;

public final class BodyTypeface extends AppUtils {

	public static final BodyTypeface INSTANCE = new BodyTypeface();
}

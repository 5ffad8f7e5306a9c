/*
 * Holds one eagerly created INSTANCE, and all of its behaviour comes from AppUtils.
 */
package pl.obsalix.smaker.cookbooks.content;

import app.util.AppUtils;

public final class ShareClick extends AppUtils {

	public static final ShareClick INSTANCE = new ShareClick();
}

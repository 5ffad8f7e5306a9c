/*
 * Adds nothing to AppUtils; callers share the single INSTANCE created at class load.
 */
package pl.obsalix.smaker.cookbooks.content;

import app.util.AppUtils;

public final class EditClick extends AppUtils {

	public static final EditClick INSTANCE = new EditClick();
}

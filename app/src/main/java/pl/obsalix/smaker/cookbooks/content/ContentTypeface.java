/*
 * Adds nothing to AppUtils; callers share the single INSTANCE created at class load.
 */
package pl.obsalix.smaker.cookbooks.content;

import app.util.AppUtils;

public final class ContentTypeface extends AppUtils {

	public static final ContentTypeface INSTANCE = new ContentTypeface();
}

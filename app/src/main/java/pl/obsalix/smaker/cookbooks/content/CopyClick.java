/*
 * AppUtils subclass with no members of its own, used through its static INSTANCE.
 */
package pl.obsalix.smaker.cookbooks.content;

import app.util.AppUtils;

public final class CopyClick extends AppUtils {

	public static final CopyClick INSTANCE = new CopyClick();
}

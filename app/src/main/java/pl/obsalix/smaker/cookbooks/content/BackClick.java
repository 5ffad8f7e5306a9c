/*
 * AppUtils subclass with a single shared INSTANCE, built when the class loads.
 */
package pl.obsalix.smaker.cookbooks.content;

import app.util.AppUtils;

public final class BackClick extends AppUtils {

	public static final BackClick INSTANCE = new BackClick();
}

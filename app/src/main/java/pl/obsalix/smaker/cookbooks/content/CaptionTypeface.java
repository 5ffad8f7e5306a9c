/*
 * Empty AppUtils subclass whose one shared object sits in INSTANCE.
 */
package pl.obsalix.smaker.cookbooks.content;

import app.util.AppUtils;

public final class CaptionTypeface extends AppUtils {

	public static final CaptionTypeface INSTANCE = new CaptionTypeface();
}

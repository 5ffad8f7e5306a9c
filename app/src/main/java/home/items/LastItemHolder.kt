/*
 * Latest-recipes closing row, the "show more" card; it binds no data.
 */
package home.items

import android.widget.FrameLayout

class LastItemHolder(view: FrameLayout) : HomeItemHolder(view)

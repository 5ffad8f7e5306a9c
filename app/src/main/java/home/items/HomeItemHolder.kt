/*
 * Base holder of the latest-recipes card stack rows (MultiSectionAdapter kind 2).
 */
package home.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class HomeItemHolder(view: View) : RecyclerView.ViewHolder(view)

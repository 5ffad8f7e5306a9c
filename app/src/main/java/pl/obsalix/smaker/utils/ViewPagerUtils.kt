/*
 * ViewPager2 helper: the view of the page currently shown, read from the pager's inner
 * RecyclerView; null while that page has no laid-out view.
 */
package pl.obsalix.smaker.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.currentPageView(): View? =
    (getChildAt(0) as RecyclerView).layoutManager?.findViewByPosition(currentItem)

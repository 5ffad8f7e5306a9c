/*
 * Wraps a ViewPager in the c_2 base class by supplying a ContentViewPager as its inner view. It
 * also answers two position checks from the pager's current page: whether it is on the first page
 * and whether it is on the last. Both checks return false while the pager has no adapter.
 */
package pl.obsalix.smaker.views.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.b.a.a.c_2;

public class PullToRefreshViewPager extends c_2<ViewPager> {

	public PullToRefreshViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullToRefreshViewPager(Context context) {
		super(context);
	}

	@Override
	public final g getPullToRefreshScrollDirection() {
		return g.HORIZONTAL;
	}

	@Override
	protected View a(Context context, AttributeSet attrs) {
		return createViewPager(context, attrs);
	}
	
	/**
	 * Create the {@link ViewPager View} that will be refreshed.
	 * 
	 * @param context
	 *            - Context to create view with
	 * @param attrs
	 *            - AttributeSet from wrapped class
	 * @return New instance of the Refreshable View
	 */
	protected ViewPager createViewPager(Context context, AttributeSet attrs) {
		// attrs is not passed on, so XML attributes do not reach the inner pager.
		return new ContentViewPager(context);
	}

	@Override
	protected boolean e() {
		ViewPager refreshableView = getRefreshableView();

		PagerAdapter pagerAdapter = refreshableView.getAdapter();
		if (null != pagerAdapter) {
			// True only on the first page, index 0.
			return refreshableView.getCurrentItem() == 0;
		} else {
			return false;
		}
	}

	@Override
	protected boolean d() {
		ViewPager refreshableView = getRefreshableView();

		PagerAdapter pagerAdapter = refreshableView.getAdapter();
		if (null != pagerAdapter) {
			// True only on the last page; for example, with 5 pages it holds at item 4.
			return refreshableView.getCurrentItem() == pagerAdapter.getCount() - 1;
		} else {
			return false;
		}
	}
}

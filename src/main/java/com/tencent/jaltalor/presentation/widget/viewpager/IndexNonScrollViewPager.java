/*
 * Reports every point as scrollable for the nested-scroll check, so when intercepting the pager
 * leaves horizontal swipes to its children instead of claiming them for paging.
 */
package com.tencent.jaltalor.presentation.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class IndexNonScrollViewPager extends ViewPager {

	private static final String TAG = "NoScrollViewPager";

	public IndexNonScrollViewPager(Context context) {
		super(context);
	}

	public IndexNonScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
		return true;
	}
}

// Stand-in for the maker's design library: one dot per banner page, the current one marked.
package com.fenvolin.lib.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

public class PagerIndicator extends LinearLayout {
    private ViewPager pager;

    public PagerIndicator(Context context) {
        this(context, null);
    }

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerView(BannerView banner) {
        pager = banner.getPager();
        pager.addOnAdapterChangeListener((viewPager, oldAdapter, newAdapter) -> {
            if (newAdapter != null) {
                newAdapter.registerDataSetObserver(new android.database.DataSetObserver() {
                    @Override
                    public void onChanged() {
                        update();
                    }
                });
            }
            update();
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                update();
            }
        });
    }

    private void update() {
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        removeAllViews();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            dot.setBackgroundColor(i == pager.getCurrentItem() ? Color.WHITE : Color.GRAY);
            LayoutParams params = new LayoutParams(12, 12);
            params.setMargins(6, 0, 6, 0);
            addView(dot, params);
        }
    }
}

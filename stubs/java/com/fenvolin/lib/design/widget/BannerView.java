// Stand-in for the maker's design library: an auto-paging banner of views from its Adapter.
package com.fenvolin.lib.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends FrameLayout {
    private final ViewPager pager;
    private final List<OnItemChangeListener> changeListeners = new ArrayList<>();
    private OnItemClickListener clickListener;
    private int delay = 5000;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = pager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount());
            }
            postDelayed(this, delay);
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                for (OnItemChangeListener listener : changeListeners) {
                    listener.onItemScrolled(BannerView.this, position, offset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                for (OnItemChangeListener listener : changeListeners) {
                    listener.onItemSelected(BannerView.this, position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (OnItemChangeListener listener : changeListeners) {
                    listener.onItemScrollStateChanged(BannerView.this, state);
                }
            }
        });
    }

    public void setAdapter(Adapter adapter) {
        adapter.banner = this;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = adapter.getView(LayoutInflater.from(getContext()), container, null, position);
                view.setOnClickListener(v -> {
                    if (clickListener != null) {
                        clickListener.onItemClick(position);
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
    }

    ViewPager getPager() {
        return pager;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public void addOnItemChangeListener(OnItemChangeListener listener) {
        changeListeners.add(listener);
    }

    public void removeOnItemChangeListener(OnItemChangeListener listener) {
        changeListeners.remove(listener);
    }

    public void setPagerDelayTime(int millis) {
        delay = millis;
    }

    /** The settle time of a page change; the platform pager keeps its own. */
    public void setMinSettleDuration(int millis) {
    }

    public void stopPager() {
        removeCallbacks(next);
    }

    public void startPager() {
        removeCallbacks(next);
        postDelayed(next, delay);
    }

    public abstract static class Adapter {
        private BannerView banner;

        public abstract int getCount();

        public abstract View getView(LayoutInflater inflater, ViewGroup container, View convertView, int position);

        public void notifyDataSetChanged() {
            if (banner != null && banner.pager.getAdapter() != null) {
                banner.pager.getAdapter().notifyDataSetChanged();
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemChangeListener {
        void onItemScrolled(BannerView banner, int position, float offset);

        void onItemSelected(BannerView banner, int position);

        void onItemScrollStateChanged(BannerView banner, int state);
    }
}

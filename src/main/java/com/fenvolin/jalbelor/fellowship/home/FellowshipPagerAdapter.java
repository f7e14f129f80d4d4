/*
 * Feeds the community home's pager with two tabs and keeps a reference to whichever tab the pager
 * last made primary.
 */
package com.fenvolin.jalbelor.fellowship.home;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The community home's two tabs: Selected at position 0, Followed at position 1.
 */
public class FellowshipPagerAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = new String[]{"精选", "关注"};

    private Fragment currentFragment;

    public FellowshipPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override public Fragment getItem(int position) {
        // Any position other than 0 yields FollowedFragment, and getCount limits positions to 0
        // and 1.
        return position == 0 ? new SelectedFragment() : new FollowedFragment();
    }

    @Override public int getCount() {
        return TITLES.length;
    }

    @Override public CharSequence getPageTitle(int position) {
        // A position past the end of TITLES would throw, but getCount keeps the pager within its
        // bounds.
        return TITLES[position];
    }

    @Override public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The object is the fragment the adapter supplied for this page, so the cast holds, and
        // the field updates whenever the pager sets a primary page.
        currentFragment = (Fragment) object;
    }

    /**
     * The page the pager shows, null before the first layout.
     */
    public Fragment getCurrentFragment() {
        return currentFragment;
    }
}

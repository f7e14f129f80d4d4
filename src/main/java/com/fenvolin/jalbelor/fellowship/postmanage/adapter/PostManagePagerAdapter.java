/*
 * Feeds the two post-management pages, a to-check list and a blocked list, to the pager. Each
 * newly created page gets the organisation id in a Bundle under "orgId". The adapter also keeps
 * its own reference to each live page fragment, so the activity can reach a page by position.
 */
package com.fenvolin.jalbelor.fellowship.postmanage.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenvolin.jalbelor.fellowship.postmanage.blocked.PostBlockedViewer;
import com.fenvolin.jalbelor.fellowship.postmanage.tocheck.PostToCheckViewer;

public class PostManagePagerAdapter extends FragmentPagerAdapter {

    /**
     * Array order fixes the tab positions: 0 is the to-check page and 1 the blocked page. getCount
     * reads this length, so any added title also needs a matching case in getItem and a larger
     * fragments array.
     */
    private static final String[] TITLES = new String[]{"待审核", "已屏蔽"};

    /**
     * A slot stays null until getItem or instantiateItem has run for that position.
     */
    private Fragment[] fragments = new Fragment[2];
    private String orgId;

    public PostManagePagerAdapter(FragmentManager fm, String orgId) {
        super(fm);
        this.orgId = orgId;
    }

    @Override public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("orgId", orgId);

        Fragment fragment;
        switch (position) {
            case 0:
                fragment = new PostToCheckViewer();
                fragment.setArguments(bundle);
                break;
            case 1:
                fragment = new PostBlockedViewer();
                fragment.setArguments(bundle);
                break;
            default:
                // Any position outside 0 and 1, such as 2, fails here instead of returning a page.
                throw new IllegalArgumentException("TAB ID should be 0-1");
        }

        fragments[position] = fragment;
        return fragment;
    }

    /** Also records the fragments that the pager restores without calling getItem. */
    @Override public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // super returns either a new fragment from getItem or one the FragmentManager already
        // held, so the slot always points at the instance on screen.
        fragments[position] = fragment;
        return fragment;
    }

    @Override public int getCount() {
        return TITLES.length;
    }

    public Fragment getFragment(int position) {
        // A position at or past the array length gives null instead of throwing.
        if (null != fragments && fragments.length > position) {
            return fragments[position];
        } else {
            return null;
        }
    }

    @Override public CharSequence getPageTitle(int position) {
        // No range check here; a position outside 0 and 1 throws ArrayIndexOutOfBoundsException.
        return TITLES[position];
    }
}

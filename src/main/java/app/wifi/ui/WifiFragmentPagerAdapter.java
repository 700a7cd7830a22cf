/*
 * Serves a list of BaseFragment pages to FragmentPagerAdapter, which asks getCount for the number
 * of pages and getItem for the page at each index.
 */
package app.wifi.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.base.BaseFragment;

import java.util.List;

public class WifiFragmentPagerAdapter extends FragmentPagerAdapter {
    public List<BaseFragment> pages;

    public WifiFragmentPagerAdapter(FragmentManager fm, int behavior, List<BaseFragment> fragments) {
        super(fm, behavior);
        this.pages = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages. getItem has no such guard and expects an index below
        // getCount.
        return pages == null ? 0 : pages.size();
    }
}

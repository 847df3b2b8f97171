/*
 * Supplies the main pager's three fragments and their tab titles. Position 0 is the mine page, and
 * positions 1 and 2 come from AppController. The fragment manager keeps created fragments and asks
 * getItem only for positions that have none yet.
 */
package com.ellaria.gechuan.driver.module.main;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.AppController;
import com.ellaria.gechuan.driver.module.main.mine.MineFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;

    public MainPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        // Titles are read once here and indexed by position, so the array needs at least three
        // entries, or getPageTitle throws out of bounds.
        titles = context.getResources().getStringArray(R.array.main_titles);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return MineFragment.newInstance();
            case 1:
                return AppController.getHomeFragment();
            case 2:
                return AppController.getOrderListFragment();
        }
        // Any position outside 0 to 2 throws an Error. getCount keeps the pager from asking for
        // one.
        throw new Error("no this position");
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return 3;
    }
}

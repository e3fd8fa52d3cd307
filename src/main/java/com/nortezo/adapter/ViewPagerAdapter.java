/*
 * Supplies tab fragments to a ViewPager: position 0 gets a new MockTestFragment and any other
 * position a new VideoFragment, with the tab count taken from the caller.
 */
package com.nortezo.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.nortezo.activities.acts.frag.MockTestFragment;
import com.nortezo.activities.acts.frag.VideoFragment;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    private Context myContext;
    int totalTabs;

    public ViewPagerAdapter(Context context, FragmentManager fragmentManager, int totalTabs) {
        super(fragmentManager);

        myContext = context;
        this.totalTabs = totalTabs;
    }

    @Override
    public Fragment getItem(int position) {

        // Positions above 1 fall to default and also build a VideoFragment, so a totalTabs of 3
        // gives one mock test tab and two video tabs.
        switch (position){
            case 0:
                return new MockTestFragment();
            case 1:
                return new VideoFragment();
            default:
                return new VideoFragment();
        }

    }


    @Override
    public int getCount() {
        return totalTabs;
    }

}

/*
 * Supplies a ViewPager2 with one fragment page per Category. Each page is built from its index,
 * the whole category list, the shared MockTestItem and the isPaid string, and the type chosen at
 * construction decides which fragment class every page uses.
 */
package com.nortezo.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.nortezo.activities.acts.frag.MockTestPortalFragment;
import com.nortezo.activities.acts.frag.VideoPurchasedFragment;
import com.nortezo.model.Category;
import com.nortezo.model.MockTestItem;

import java.util.List;

public class MockTestViewPagerAdapter extends FragmentStateAdapter {

    List<Category> categoryList;
    MockTestItem mockTestItem;
    int type;
    /**
     * Passed unchanged to every page fragment.
     */
    public String isPaid;

    public MockTestViewPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<Category> categoryList, MockTestItem mockTestItem,int type, String isPaid) {
        super(fragmentActivity);
        this.categoryList = categoryList;
        this.mockTestItem = mockTestItem;
        this.type = type;
        this.isPaid = isPaid;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // type 1 shows the mock test portal, anything else the purchased videos
        if(type==1){
            // The page index goes with the full list so the fragment can pick its own category.
            return MockTestPortalFragment.newInstance(position, categoryList, mockTestItem,isPaid);
        }else{
            return VideoPurchasedFragment.newInstance(position, categoryList, mockTestItem,isPaid);
        }
    }

    /**
     * One page per category; an empty list leaves the pager with no pages.
     */
    @Override
    public int getItemCount() {
        // it will return item count
        return categoryList.size();
    }
}

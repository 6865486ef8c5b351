/*
 * Feeds ViewPager2 pages from a list of already-built fragments, holding the list by reference, so
 * that list decides both the page count and which fragment shows at each position. The three
 * constructors match the three host forms FragmentStateAdapter accepts: an activity, a fragment,
 * or a manager with a lifecycle.
 */
package com.garratix.lib_common.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class CommonFragmentAdapter extends FragmentStateAdapter {

    private List<Fragment> pages;

    public CommonFragmentAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> pages) {
        super(fragmentActivity);
        this.pages = pages;
    }

    public CommonFragmentAdapter(@NonNull Fragment fragment, List<Fragment> pages) {
        super(fragment);
        this.pages = pages;
    }

    public CommonFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Fragment> pages) {
        super(fragmentManager, lifecycle);
        this.pages = pages;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance; a position outside 0 to size minus one throws from
        // List.get.
        return pages.get(position);
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }
}

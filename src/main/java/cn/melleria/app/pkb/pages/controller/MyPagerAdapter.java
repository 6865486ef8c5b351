/*
 * Pages a fixed set of prebuilt views in a ViewPager. instantiateItem attaches the view for a
 * position and returns that same view as the page key. isViewFromObject then matches views by
 * identity, and destroyItem detaches the view at that position.
 */
package cn.melleria.app.pkb.pages.controller;

import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 自定义的适配器
 */
public class MyPagerAdapter extends PagerAdapter{

    //页卡视图集合
    private ArrayList<View> viewLists;

    /**
     * 设置页卡视图集合
     * @param viewLists
     */
    public void setViewLists(ArrayList<View> viewLists){
        this.viewLists = viewLists;
    }

    @Override
    public int getCount() {
        // A list that has not been set gives 0 pages.
        return viewLists != null ? viewLists.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Returns the view itself as the key, which isViewFromObject compares by reference.
        container.addView(viewLists.get(position));
        return viewLists.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container,int position,Object object){
        // Removes the view by position rather than by the given key; both refer to the same view.
        container.removeView(viewLists.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

// Stand-in for MagicIndicator (see CommonNavigator).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Left and right edges, in pixels, of each title view. */
    void onPositionDataProvide(List<View> titles);
}

// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), served only by JitPack. See
// buildins/commonnavigator/CommonNavigator.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();
}

/*
 * Applies one fixed immersive status bar setup to an activity, with the bar colour as the only
 * variable.
 */
package cn.melleria.app.pkb.utility.utils;

import androidx.activity.ComponentActivity;

import cn.melleria.app.pkb.R;

import com.gyf.immersionbar.ImmersionBar;

public class ImmersionBarUtils {
    /**
     * Uses R.color.lib_FFF as the default bar colour.
     */
    public static void setBarUI(ComponentActivity activity) {
        ImmersionBarUtils.setBarUI(activity, R.color.lib_FFF);
    }

    /**
     * The activity's layout must contain R.id.viewTop, which is given to statusBarView.
     */
    public static void setBarUI(ComponentActivity activity, int color) {
        //沉浸式状态栏的配置信息
        ImmersionBar.with(activity)
                .autoDarkModeEnable(true)
                //状态栏字体是深色
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                //解决状态栏和布局重叠问题
                .fitsSystemWindows(true)
                //状态栏颜色
                .statusBarColor(color)
                .statusBarView(R.id.viewTop)
                .init();

    }
}

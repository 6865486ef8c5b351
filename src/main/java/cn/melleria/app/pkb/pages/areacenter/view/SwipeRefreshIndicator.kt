/*
 * Supplies a pull-to-refresh indicator that draws the standard accompanist indicator tinted with
 * the theme colour Purple5.
 */
package cn.melleria.app.pkb.pages.areacenter.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import cn.melleria.app.pkb.ui.theme.Purple5
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState

/**
 * Its type matches the indicator slot of SwipeRefresh, so it can be passed there directly.
 */
internal val swipeRefreshIndicator: @Composable (SwipeRefreshState, Dp) -> Unit = { state, triggerDistance ->
    // SwipeRefreshIndicator参数说明：
    // state: 刷新状态管理
    // refreshTriggerDistance: 触发刷新的下拉距离
    SwipeRefreshIndicator(
        state, triggerDistance,
        contentColor = Purple5
    )
}

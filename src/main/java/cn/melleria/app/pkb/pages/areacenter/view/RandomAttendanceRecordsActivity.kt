package cn.melleria.app.pkb.pages.areacenter.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefreshState

/**
 * 可复用带背景文字组件
 * 支持自定义文字颜色、文字，背景颜色
 */
@Composable
fun TextWithBackground(
    text: String,
    color: Color,
    backgroundColor: Color,
    shape: Shape = RoundedCornerShape(4.dp),
    horizontalPadding: Dp = 8.dp,
    verticalPadding: Dp = 4.dp
) {
    // Modifier order matters: the first padding is margin outside the background shape, the second
    // is space inside it. With defaults the text sits 8dp inside the coloured area and 16dp from
    // the outer edge horizontally, or 4dp and 8dp vertically.
    Text(
        text = text,
        modifier = Modifier
            .padding(horizontal = horizontalPadding, vertical = verticalPadding)
            .background(backgroundColor, shape)
            .padding(horizontal = horizontalPadding, vertical = verticalPadding),
        color = color
    )
}


@Composable
fun SwipeRefreshExample() {

    // 控制刷新状态的标志位 记录组件刷新状态
    var refreshing by remember { mutableStateOf(false) }
    // 下拉刷新组件的状态管理器
    var swipeRefreshState by remember { mutableStateOf(SwipeRefreshState(isRefreshing = false)) }


}

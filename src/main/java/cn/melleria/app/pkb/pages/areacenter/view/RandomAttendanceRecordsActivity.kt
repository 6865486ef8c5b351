/*
 * Shows today's random attendance spot-check records in a pull-to-refresh list. The activity
 * paints the status bar white and then builds its Compose content. When that content first
 * appears, a LaunchedEffect asks the Hilt view model for records and copies the result into a
 * snapshot list. A pull gesture marks the list as refreshing and runs the same request in a
 * remembered coroutine scope, then clears the flag once the response lambda runs. Each record
 * becomes a card showing its date, a status badge drawn by TextWithBackground, the check window,
 * the check time and the location name.
 */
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
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import cn.melleria.app.pkb.compose.WhiteTitleBar
import cn.melleria.app.pkb.compose.handle
import cn.melleria.app.pkb.compose.myclickable
import cn.melleria.app.pkb.compose.net.RandomAttendanceViewModel
import cn.melleria.app.pkb.compose.net.bean.RandomAttendanceBean
import cn.melleria.app.pkb.ui.theme.lower
import cn.melleria.app.pkb.ui.theme.neutral6
import cn.melleria.app.pkb.ui.theme.neutral8
import cn.melleria.app.pkb.ui.theme.white
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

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
    // Padding is applied before and after the background. The first padding leaves a margin
    // outside the tinted shape, and the second spaces the text away from the shape's edge. With
    // the defaults, the shape starts 8dp in from the slot and the text starts 8dp inside the
    // shape, 16dp from the slot horizontally. Vertically the same happens with 4dp and 4dp.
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

/**
 * 随机抽查记录
 */
@AndroidEntryPoint
class RandomAttendanceRecordsActivity : Hilt_RandomAttendanceRecordsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The status bar uses the platform white resource, which matches the white outer Column
        // drawn behind the content.
        this.window.statusBarColor = ContextCompat.getColor(this, android.R.color.white);

        setContent {

            Column(
                Modifier
                    .fillMaxWidth()
                    .background(white)) {

                    // Makes window insets available to the descendants built inside this block.
                    ProvideWindowInsets {

                        Column(
                            Modifier
                                .fillMaxWidth()
                                .background(lower)) {

                            // Tracks whether a pull-triggered request is in flight. It is only
                            // read to build a fresh SwipeRefreshState.
                            val refresh = remember {
                                mutableStateOf(false)
                            }

                            // The SwipeRefreshState is replaced as a whole rather than mutated, so
                            // SwipeRefresh receives a new state object. It becomes refreshing when
                            // a pull starts and idle after the response lambda runs.
                            val swipeRefreshState = remember {
                                mutableStateOf(SwipeRefreshState(false))
                            }

                            // Snapshot list, so clearing and adding entries recomposes the
                            // LazyColumn. Every successful response replaces the whole list, so
                            // entries never pile up across refreshes.
                            val recordsList = remember {
                                mutableStateListOf<RandomAttendanceBean>()
                            }

                            // Coroutines launched from onRefresh use this scope, which is
                            // cancelled when the content leaves composition.
                            val coroutine = rememberCoroutineScope()

                            val viewModel: RandomAttendanceViewModel = hiltViewModel()

                            // The key is a constant, so the initial load runs once when this
                            // content enters composition and not on recomposition.
                            LaunchedEffect(key1 = "") {
                                // The request carries no parameters, the same as the refresh path,
                                // so both paths ask for the same data.
                                val params = HashMap<String, String>()

                                viewModel.findAttendanceFlowOfToday(params)
                                    .handle {
                                        Log.d("随机抽查",it.retmsg)
                                        // Clearing before adding makes the list equal exactly the
                                        // latest retdata.
                                        recordsList.clear()
                                        recordsList.addAll(it.retdata)

                                    }
                            }

                            // The click handler on the title bar's modifier closes this activity.
                            WhiteTitleBar(Modifier
                                .myclickable {
                                    this@RandomAttendanceRecordsActivity.finish()
                                }, "抽查记录", titleColor = neutral8)

                            // The refreshing state is set before the coroutine is launched, so the
                            // indicator appears while the request is still pending.
                            SwipeRefresh(
                                state = swipeRefreshState.value,
                                onRefresh = {
                                    refresh.value = true
                                    swipeRefreshState.value = SwipeRefreshState(refresh.value)
                                    coroutine.launch {

                                        val params = HashMap<String, String>()
                                        viewModel.findAttendanceFlowOfToday(params)
                                            .handle {
                                                Log.d("随机抽查",it.retmsg)
                                                recordsList.clear()
                                                recordsList.addAll(it.retdata)
                                                // The flag is reset only inside the response lambda,
                                                // after the list has been refilled, so the indicator
                                                // stays visible until new data is shown.
                                                refresh.value = false
                                                swipeRefreshState.value = SwipeRefreshState(refresh.value)
                                            }
                                    }
                                }, modifier = Modifier
                                    .fillMaxSize(),
                                indicator = { s, trigger ->
                                    SwipeRefreshIndicator(s, trigger)
                                }
                            ) {
                                // The 50dp bottom padding leaves blank space below the last card
                                // when the list is scrolled to its end.
                                LazyColumn(
                                    contentPadding = PaddingValues(
                                        top = 16.dp,
                                        bottom = 50.dp
                                    )
                                ) {
                                    // The position index is ignored, and each card is built only
                                    // from its record.
                                    itemsIndexed(recordsList) { _, t ->
                                        Column(
                                            Modifier
                                                .fillMaxWidth()
                                                .padding(
                                                    horizontal = 16.dp,
                                                    vertical = 4.dp
                                                )
                                                .background(
                                                    white,
                                                    RoundedCornerShape(8.dp)
                                                )
                                                .padding(
                                                    horizontal = 16.dp,
                                                    vertical = 4.dp
                                                ), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                                            // SpaceBetween pushes the date to the left edge and
                                            // the status badge to the right edge.
                                            Row(
                                                Modifier
                                                    .fillMaxWidth()
                                                    .background(white), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                                                Text(text = t.checkDate, color = neutral8)
                                                // Only the value 1 counts as abnormal. Any other
                                                // value, 0 or 2 for example, shows the green normal
                                                // badge.
                                                if (t.isAbnor == 1) {
                                                    // The badge background is the text colour at 10%
                                                    // alpha, giving a pale tint of the same hue.
                                                    TextWithBackground("异常", Color.Red, Color.Red.copy(alpha = 0.1f))
                                                }else {
                                                    TextWithBackground("正常", Color.Green, Color.Green.copy(alpha = 0.1f))
                                                }
                                            }
                                            //抽查时段
                                            Text(text = "抽查时段${t.effectTime}", color = neutral6)
                                            //打卡时间
                                            Text(text = "打卡时间:${t.checkTime}", color = neutral6)
                                            //打卡位置
                                            Text(text = "打卡位置:${t.warehLevelName}", color = neutral6)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

        }

    }

}

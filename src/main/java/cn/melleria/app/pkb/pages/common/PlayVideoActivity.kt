/*
 * Shows a white screen with a title bar above a video player for a file path taken from the
 * launching intent. onCreate reads the "VIDEO_PATH" extra into mPath before setContent, so the
 * composed player receives it. Tapping the title bar finishes the activity.
 */
package cn.melleria.app.pkb.pages.common

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import cn.melleria.app.pkb.compose.WhiteTitleBar
import cn.melleria.app.pkb.compose.myclickable
import cn.melleria.app.pkb.ui.theme.Lower
import cn.melleria.app.pkb.ui.theme.Neutral8
import cn.melleria.app.pkb.ui.theme.White
import com.google.accompanist.insets.ProvideWindowInsets

//视频播放
class PlayVideoActivity : ComponentActivity() {
    /**
     * Empty until onCreate runs, and stays empty when the intent has no "VIDEO_PATH" extra.
     */
    var mPath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before setContent so the first composition already has the path; a missing extra
        // becomes "".
        mPath = intent.getStringExtra("VIDEO_PATH") ?: ""
        setContent {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ProvideWindowInsets {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(color = Lower),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Taken from the composition locals and passed to VideoPlayerSample along
                        // with the path.
                        val lifecycleOwner = LocalLifecycleOwner.current
                        // The click handler is set on the title bar's whole modifier, so a tap
                        // anywhere on the bar closes the screen.
                        WhiteTitleBar(
                            modifier = Modifier.myclickable(
                                onClick = {
                                    finish()
                                }),
                            title = "视频预览",
                            color = Neutral8
                        )

                        VideoPlayerSample(
                            mPath,
                            lifecycleOwner
                        )
                    }
                }
            }
        }
    }

}

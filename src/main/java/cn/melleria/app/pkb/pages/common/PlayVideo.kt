/*
 * Shows a looping VideoView for a URL inside Compose and ties its playback to a lifecycle owner.
 * The AndroidView factory builds the view once, the update callback stores it in the local
 * videoView variable, and the lifecycle observer reads that variable to start playback on resume
 * and pause it on pause.
 */
package cn.melleria.app.pkb.pages.common

import android.net.Uri
import android.widget.VideoView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

const val VIDEO_PATH: String = "VIDEO_PATH"

@Composable
fun VideoPlayerSample(videoUrl: String, lifecycleOwner: LifecycleOwner) {
    // Parsed only on first composition, so a later change of videoUrl does not reach the view.
    val uri = remember { Uri.parse(videoUrl) }
    var videoView =
        remember { null as VideoView? }
    LaunchedEffect(videoView) { videoView?.start() }
    AndroidView(factory = { context ->
        val view = VideoView(context)
        view.setVideoURI(uri)
        view.setOnCompletionListener { view.start() }  // 播放结束后重新开始播放
        view
    }, modifier = Modifier.fillMaxSize(),
        update = { view ->
            videoView = view
        })
    // Keyed on the owner: when a different owner arrives, onDispose removes the old observer
    // before a new one is registered.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> videoView?.start()
                Lifecycle.Event.ON_PAUSE -> {
                    videoView?.pause()
                }
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

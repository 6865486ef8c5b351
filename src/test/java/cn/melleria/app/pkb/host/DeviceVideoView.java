package cn.melleria.app.pkb.host;

import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.VideoView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The video player view on the phone's display: a VideoView is a SurfaceView, so it gets its
 * surface as DeviceSurfaceView describes; playing keeps only the state that Robolectric's own
 * VideoView shadow keeps (source, listeners, started / paused / stopped, position), since there
 * is no decoder here. (Robolectric needs a VideoView's shadow to be a kind of the SurfaceView
 * shadow in use, so this takes the place of its ShadowVideoView.) Registered in
 * src/test/resources/robolectric.properties.
 */
@Implements(VideoView.class)
public class DeviceVideoView extends DeviceSurfaceView {
    public static final int STOP = 0;
    public static final int START = 1;
    public static final int SUSPEND = 2;
    public static final int PAUSE = 3;
    public static final int RESUME = 4;

    private MediaPlayer.OnCompletionListener completionListener;
    private MediaPlayer.OnErrorListener errorListener;
    private MediaPlayer.OnPreparedListener preparedListener;
    private Uri uri;
    private String path;
    private int state = -1;
    private int position;

    @Implementation
    protected void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        preparedListener = l;
    }

    @Implementation
    protected void setOnErrorListener(MediaPlayer.OnErrorListener l) {
        errorListener = l;
    }

    @Implementation
    protected void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        completionListener = l;
    }

    @Implementation
    protected void setVideoPath(String path) {
        this.path = path;
    }

    @Implementation
    protected void setVideoURI(Uri uri) {
        this.uri = uri;
    }

    @Implementation
    protected void start() {
        state = START;
    }

    @Implementation
    protected void stopPlayback() {
        state = STOP;
    }

    @Implementation
    protected void suspend() {
        state = SUSPEND;
    }

    @Implementation
    protected void pause() {
        state = PAUSE;
    }

    @Implementation
    protected void resume() {
        state = RESUME;
    }

    @Implementation
    protected boolean isPlaying() {
        return state == START;
    }

    @Implementation
    protected boolean canPause() {
        return state != PAUSE && state != STOP && state != SUSPEND;
    }

    @Implementation
    protected void seekTo(int msec) {
        position = msec;
    }

    @Implementation
    protected int getCurrentPosition() {
        return position;
    }

    @Implementation
    protected int getDuration() {
        return 0;
    }

    /** What the player was given to play: the path or the Uri's text. */
    public String getVideoSource() {
        return uri != null ? uri.toString() : path;
    }

    public int getPlaybackState() {
        return state;
    }

    public MediaPlayer.OnCompletionListener getOnCompletionListener() {
        return completionListener;
    }

    public MediaPlayer.OnPreparedListener getOnPreparedListener() {
        return preparedListener;
    }

    public MediaPlayer.OnErrorListener getOnErrorListener() {
        return errorListener;
    }
}

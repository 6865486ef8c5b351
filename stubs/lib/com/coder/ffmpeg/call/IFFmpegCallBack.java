// Stand-in for FFmpegCommand (com.coder.ffmpeg), which no registry serves (JitPack only) and which
// is a native build of ffmpeg. The callbacks of one command run.
package com.coder.ffmpeg.call;

public interface IFFmpegCallBack {
    void onStart();

    /** progress in percent (0-100); pts is how far the run got (here: bytes written). */
    void onProgress(int progress, long pts);

    void onComplete();

    void onError(int errorCode, String errorMsg);

    void onCancel();
}

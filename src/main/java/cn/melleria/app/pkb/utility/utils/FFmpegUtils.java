/*
 * Provides ways to put a watermark on a video file and report the outcome. The FFmpeg route builds
 * a command through BitmapUtil and runs it on the shared thread pool, reporting to
 * AddWaterCallBack and recording finished paths in a static map. The GPU route renders the video
 * through GPUMp4Composer with a bitmap in the bottom-right corner. The MediaCodec route decodes
 * the first video track and writes each output buffer into an MP4 muxer. selectVideoTrack locates
 * that track, and addWatermarkToFrame draws a bitmap onto one decoded frame held in a ByteBuffer.
 */
package cn.melleria.app.pkb.utility.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;
import android.util.Size;

import com.coder.ffmpeg.call.IFFmpegCallBack;
import com.coder.ffmpeg.jni.FFmpegCommand;
import com.daasuu.gpuv.composer.FillMode;
import com.daasuu.gpuv.composer.GPUMp4Composer;
import com.daasuu.gpuv.egl.filter.GlFilterGroup;
import com.daasuu.gpuv.egl.filter.GlWatermarkFilter;
import com.prisatro.basefoundation.tools.BitmapUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FFmpegUtils {
    private static final String TAG = "FFmpegUtils";
    /**
     * This map is shared by every call. An entry is set to true only when an FFmpeg run completes,
     * and nothing here removes entries or records failures.
     */
    private static Map<String, Boolean> addWaterResultMaps = new HashMap<>();

    /** FFmpeg */
    public static void runCmd(String path, String[] command, AddWaterCallBack addWaterCallBack) {
        // All outcomes arrive through FFmpegCommand callbacks. The method itself returns without
        // waiting for the result.
        FFmpegCommand.INSTANCE.runCmd(command, new IFFmpegCallBack() {
            @Override
            public void onStart() {
                Log.d("FFmpegCommand", "开始onStart: ");

            }

            @Override
            public void onProgress(int i, long l) {
                Log.d("FFmpegCommand", "进度: i" + i + " l-" + l);
            }

            @Override
            public void onComplete() {
                //如果命令执行完成，则返回成功
                Log.d("FFmpegCommand", "完成onComplete: ");
                // The path is recorded before the caller is told, so the map already shows success
                // when onComplete runs.
                addWaterResultMaps.put(path, true);
                addWaterCallBack.onComplete();
            }

            @Override
            public void onError(int i, String msg) {
                //如果命令运行过程中出错，直接返回错误码和错误
                addWaterCallBack.onError(i, msg);
                // On error the caller gets the library's code and message, and the map is left
                // unchanged for this path.
                Log.d("FFmpegCommand", "报错onError: " + msg);
            }

            // A cancelled run calls neither callback method, so the caller never hears about it.
            @Override
            public void onCancel() {
                //用户给ffmpeg手动取消了

            }
        });
    }

    /**
     * The command is built on the calling thread, but running it is submitted to the shared
     * executor, so this returns immediately and the results arrive later through callBack.
     */
    public static void addWater(String inputFile, String waterMark, File tempFile, String path, AddWaterCallBack callBack) {
        //FFmpeg
        String[] command = BitmapUtil.addWaterMark(inputFile, waterMark, tempFile.getPath());
        ThreadPoolSingleton.getExecutorService().submit(() -> {
            runCmd(inputFile, command, callBack);
        });
    }

    /** GPUVideo */
    private static void composeWithWatermark(String inputFile, String waterMark, File tempFile, Bitmap bitmap, AddWaterCallBack callBack) {
        List<String> videoList = new ArrayList<>();
        videoList.add(inputFile);
        videoList.add(waterMark);

        // The output size comes from the source resolution passed to VideoSizeUtils.scaleByWidth
        // with 340. PRESERVE_ASPECT_FIT then fits the frames into that size without distortion.
        Size src = VideoSizeUtils.getVideoResolution(inputFile);
        Size size = VideoSizeUtils.scaleByWidth(src.getWidth(), src.getHeight(), 340);
        new GPUMp4Composer(inputFile, tempFile.getPath())
                .size(size.getWidth(), size.getHeight())
                .fillMode(FillMode.PRESERVE_ASPECT_FIT)
                .filter(new GlFilterGroup(new GlWatermarkFilter(bitmap, GlWatermarkFilter.Position.RIGHT_BOTTOM)))
                .listener(new GPUMp4Composer.Listener() {
                    @Override
                    public void onProgress(double progress) {
                        Log.d("FFmpegUtils", "onProgress = " + progress);
                    }

                    @Override
                    public void onCompleted() {
                        Log.d("FFmpegUtils", "onCompleted()");
                        // Success is reported only through callBack. Unlike runCmd, this route
                        // writes nothing to addWaterResultMaps.
                        callBack.onComplete();
                    }

                    @Override
                    public void onCanceled() {
                        Log.d("FFmpegUtils", "onCanceled");
                    }

                    @Override
                    public void onFailed(Exception exception) {
                        Log.e("FFmpegUtils", "onFailed()", exception);
                        // Failures are reported with code -1 and the exception's message. A
                        // cancellation is only logged and never reaches callBack.
                        callBack.onError(-1, exception.getMessage());
                    }
                })
                .start();
    }

    /** MediaCode **/
    public static void addWaterUseMediaCode(String inputFile, File tempFile) {
        // The extractor, decoder and muxer are released in finally, whether the loop ends normally
        // or an exception is thrown.
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        MediaCodec decoder = null;
        try {
            extractor.setDataSource(inputFile);
            muxer = new MediaMuxer(tempFile.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // 选择第一个视频轨道
            int trackIndex = selectVideoTrack(extractor);
            // The index comes from selectVideoTrack, which returns -1 when no track has a MIME
            // type starting with "video/".
            extractor.selectTrack(trackIndex);
            // 获取视频轨道的格式
            MediaFormat format = extractor.getTrackFormat(trackIndex);
            // 创建解码器
            String mime = format.getString(MediaFormat.KEY_MIME);
            decoder = MediaCodec.createDecoderByType(mime);
            decoder.configure(format, null, null, 0);
            decoder.start();
            // 获取输入和输出缓冲区
            ByteBuffer[] inputBuffers = decoder.getInputBuffers();
            ByteBuffer[] outputBuffers = decoder.getOutputBuffers();
            // The muxer track is created from the extractor's track format and must be added
            // before muxer.start(), after which no more tracks can be added.
            int muxerTrackIndex = muxer.addTrack(format);
            muxer.start();
            // inputDone stops further input once the end-of-stream flag has been queued. The loop
            // keeps draining output until a buffer carrying that flag comes out.
            boolean inputDone = false;
            // 循环读取帧数据
            while (true) {
                if (!inputDone) {
                    // Each dequeue waits at most TIMEOUT_US. A negative index means no buffer was
                    // free in that time, and the loop simply tries again.
                    int inputBufIndex = decoder.dequeueInputBuffer(TIMEOUT_US);
                    if (inputBufIndex >= 0) {
                        int sampleSize = extractor.readSampleData(inputBuffers[inputBufIndex], 0);
                        // A negative sample size means the extractor has no more data, so an empty
                        // buffer flagged end-of-stream is queued instead of a sample.
                        if (sampleSize < 0) {
                            decoder.queueInputBuffer(inputBufIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            // Each sample keeps its presentation time from the extractor, and
                            // advance() moves on to the next sample only after the current one has
                            // been queued.
                            decoder.queueInputBuffer(inputBufIndex, 0, sampleSize, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                // 获取输出缓冲区索引
                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                // A new BufferInfo per pass carries the size, time and flags of the buffer written
                // to the muxer.
                int outputBufIndex = decoder.dequeueOutputBuffer(info, TIMEOUT_US);
                // Negative return values, such as a timeout or a format or buffer change notice,
                // are skipped, and the loop repeats.
                if (outputBufIndex >= 0) {
                    ByteBuffer outputBuffer = outputBuffers[outputBufIndex];
                    // 将帧写入输出文件
                    muxer.writeSampleData(muxerTrackIndex, outputBuffer, info);
                    // 释放输出缓冲区
                    decoder.releaseOutputBuffer(outputBufIndex, false);
                    // The loop exits only after the buffer carrying the end-of-stream flag has
                    // been written and released.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                }
            }
            decoder.stop();
            muxer.stop();
        } catch (IOException e) {
            // I/O failures from setting the data source, creating the muxer or creating the
            // decoder are rethrown unchecked, after finally has released what was created.
            throw new RuntimeException(e);
        } finally {
            if (decoder != null) {
                decoder.release();
            }
            if (muxer != null) {
                muxer.release();
            }
            extractor.release();
        }

    }

    /**
     * Returns the index of the first track whose MIME type starts with "video/". For example, with
     * an audio track at 0 and a video track at 1 it returns 1, and with no video track it returns
     * -1.
     */
    public static int selectVideoTrack(MediaExtractor extractor) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat format = extractor.getTrackFormat(i);

            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith("video/")) {
                Log.d("TrackSelection", "Found video track at index: " + i);
                return i;
            }
        }

        return -1;
    }

    /**
     * The value is in microseconds, so each dequeue call waits up to 10 ms.
     */
    private static final long TIMEOUT_US = 10000;

    /**
     * The frame is copied into an ARGB_8888 bitmap the size given in the format, drawn on, and
     * copied back into the same buffer.
     */
    private void addWatermarkToFrame(ByteBuffer outputBuffer, MediaCodec.BufferInfo info, Bitmap bitmap, MediaFormat format) {
        int width = format.getInteger(MediaFormat.KEY_WIDTH);
        int height = format.getInteger(MediaFormat.KEY_HEIGHT);
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        frame.copyPixelsFromBuffer(outputBuffer);
        // copyPixelsFromBuffer advances the buffer's position, so a rewind is needed before the
        // later copy writes from the start.
        outputBuffer.rewind();

        // 添加水印
        Canvas canvas = new Canvas(frame);
        Paint paint = new Paint();
        paint.setAlpha(128); // 设置透明度
        // This places the watermark 20px in from the right and bottom edges. For a 1280x720 frame
        // and a 200x100 bitmap, the top-left corner is (1060, 600).
        int watermarkX = width - bitmap.getWidth() - 20;
        int watermarkY = height - bitmap.getHeight() - 20;
        canvas.drawBitmap(bitmap, null, new Rect(watermarkX, watermarkY, watermarkX + bitmap.getWidth(), watermarkY + bitmap.getHeight()), paint);

        // 将修改后的帧写回ByteBuffer
        frame.copyPixelsToBuffer(outputBuffer);
        // The buffer is rewound again so the next reader starts at the first pixel.
        outputBuffer.rewind();

        // 释放资源
        frame.recycle();
    }
}

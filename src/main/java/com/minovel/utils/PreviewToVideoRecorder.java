/*
 * Encodes camera preview frames to H.264 and writes them into an MP4 file. The preview callback
 * copies each frame into a queue, using the queue itself as the lock. A background thread takes
 * frames from the queue, reorders their chroma bytes, feeds the encoder, and passes encoded output
 * to the muxer, adding the track on the first data it gets. startRecording must run before frames
 * are accepted. stopRecording clears the flag and waits for the thread to empty the queue. It then
 * sends end-of-stream, stops the muxer only if it was started, and releases both objects.
 */
package com.minovel.utils;

import android.hardware.Camera;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Environment;
import android.util.Log;

import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.Queue;

public class PreviewToVideoRecorder {
    private static final String TAG = "PreviewToVideoRecorder";

    private MediaCodec mediaCodec;
    private MediaMuxer mediaMuxer;
    /**
     * The preview callback thread and the encode thread share this queue, and every access
     * synchronizes on it. It has no size limit.
     */
    private Queue<byte[]> frameQueue;
    /**
     * A value of -1 means no track has been added and the muxer has not started. The encode thread
     * sets it, and stopRecording reads and resets it.
     */
    private int videoTrackIndex;
    /**
     * This field is volatile so the encode thread sees stopRecording's write.
     */
    private volatile boolean isRecording = false;
    private Thread encodeThread;

    /**
     * Every recording writes to this same path.
     */
    private final String OUTPUT_PATH = ConstantConfig.saveVideoPath+"/output.mp4";
    private final int FRAME_RATE = 30;
    private final int BIT_RATE = 1000000;
    private long startTime = 0;

    public PreviewToVideoRecorder() {
        frameQueue = new LinkedList<>();
        videoTrackIndex = -1;
    }

    private int mWidth;
    private int mHeight;

    public void startRecording(int width, int height) {
        mWidth = width;
        mHeight = height;
        try {
            mediaMuxer = new MediaMuxer(OUTPUT_PATH, android.media.MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, mWidth, mHeight);
            // The encoder takes NV12 layout, which is why each frame passes through
            // swapChromaBytes.
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
            format.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
            // A key frame is requested every second.
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);

            mediaCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            mediaCodec.start();

            // The flag is set after the codec starts and before the thread begins, so the encode
            // loop does not exit at once.
            isRecording = true;
            startTime = System.nanoTime();

            // Thread to handle encoding so it doesn't block the UI thread
            encodeThread = new Thread(this::processFrames);
            encodeThread.start();
        } catch (Exception e) {
            // A muxer or codec created before the failure stays in its field until stopRecording
            // releases it.
            Log.e(TAG, "Failed to start recording", e);
        }
    }

    public void stopRecording() {
        isRecording = false;
        if (encodeThread != null) {
            try {
                // The join returns only after the queue is empty, so every queued frame has been
                // fed to the encoder before end-of-stream is sent.
                encodeThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            encodeThread = null;
        }
        if (mediaCodec != null) {
            // The wait is up to 10 ms (the timeout is in microseconds), and end-of-stream is
            // skipped if no input buffer frees up in that time.
            int eosIndex = mediaCodec.dequeueInputBuffer(10000);
            if (eosIndex >= 0) {
                mediaCodec.queueInputBuffer(eosIndex, 0, 0, computePresentationTime(System.nanoTime() - startTime), MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            }
        }
        if (mediaMuxer != null) {
            // MediaMuxer.stop is only valid after start, and start happens only where the track is
            // added.
            if (videoTrackIndex >= 0) {
                mediaMuxer.stop();
            }
            mediaMuxer.release();
            mediaMuxer = null;
            videoTrackIndex = -1;
        }
        if (mediaCodec != null) {
            mediaCodec.stop();
            mediaCodec.release();
            mediaCodec = null;
        }
    }

    public void onPreviewFrame(byte[] data, Camera camera) {
        if (isRecording) {
            synchronized (frameQueue) {
                // The array is copied so later writes to the caller's buffer cannot change a
                // queued frame.
                frameQueue.add(data.clone());
            }
        }
    }

    private void processFrames() {
        // These legacy buffer arrays are indexed by the indices returned from the dequeue calls.
        ByteBuffer[] inputBuffers = mediaCodec.getInputBuffers();
        ByteBuffer[] outputBuffers = mediaCodec.getOutputBuffers();
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

        // Encode queued frames until recording stops and the queue is drained
        while (isRecording || hasQueuedFrames()) {
            byte[] frameData = null;
            synchronized (frameQueue) {
                frameData = frameQueue.poll();
            }
            if (frameData == null) {
                // When the queue is empty, the loop tries again right away without sleeping.
                continue;
            }
            int inputBufIndex = mediaCodec.dequeueInputBuffer(10000);
            // If no input buffer frees up within 10 ms, this frame is dropped.
            if (inputBufIndex >= 0) {
                ByteBuffer inputBuffer = inputBuffers[inputBufIndex];
                inputBuffer.clear();
                // The swap works in place. For 640x480, the Y plane is 307200 bytes, and byte
                // pairs from offset 307200 onward are swapped.
                swapChromaBytes(frameData, mWidth * mHeight);
                inputBuffer.put(frameData);
                // Timestamps come from elapsed wall-clock time, not a frame count: 33,000,000 ns
                // elapsed becomes 33,000 µs.
                long presentationTimeUs = computePresentationTime(System.nanoTime() - startTime);
                mediaCodec.queueInputBuffer(inputBufIndex, 0, frameData.length, presentationTimeUs, 0);
            }

            int outputBufIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 10000);
            while (outputBufIndex >= 0) {
                ByteBuffer outputBuffer = outputBuffers[outputBufIndex];
                // Codec config data reaches the muxer through the output format in addTrack, so
                // setting size to 0 keeps it from being written as a sample.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    bufferInfo.size = 0;
                }

                if (bufferInfo.size != 0) {
                    if (videoTrackIndex < 0) {
                        // The track is added only on the first data output, because the encoder's
                        // output format is only complete at that point.
                        videoTrackIndex = mediaMuxer.addTrack(mediaCodec.getOutputFormat(outputBufIndex));
                        mediaMuxer.start();
                    }
                    mediaMuxer.writeSampleData(videoTrackIndex, outputBuffer, bufferInfo);
                }

                mediaCodec.releaseOutputBuffer(outputBufIndex, false);
                // A timeout of 0 drains outputs that are already ready without waiting. Negative
                // results such as try-again or format-changed end this inner loop.
                outputBufIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 0);
            }
        }
    }

    private long computePresentationTime(long frameIndex) {
        // The argument is elapsed nanoseconds, and dividing by 1000 gives the microseconds the
        // codec expects.
        return frameIndex / 1000;
    }

    private boolean hasQueuedFrames() {
        synchronized (frameQueue) {
            // Checking under the lock keeps this check consistent with the producer's add.
            return !frameQueue.isEmpty();
        }
    }

    // Reorders interleaved VU chroma (NV21) into UV (NV12) after the Y plane.
    private static void swapChromaBytes(byte[] frame, int ySize) {
        // The loop starts after the Y plane and steps by 2. The i + 1 bound leaves a trailing odd
        // byte untouched.
        for (int i = ySize; i + 1 < frame.length; i += 2) {
            byte v = frame[i];
            frame[i] = frame[i + 1];
            frame[i + 1] = v;
        }
    }

    // Utility method to check if external storage is available for writes
    public static boolean isExternalStorageWritable() {
        // This returns true only for MEDIA_MOUNTED, so a read-only mount counts as not writable.
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }
}

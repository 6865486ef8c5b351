/*
 * Re-encodes the first video track of a file with a text and/or image watermark drawn into every
 * frame, writing the result as an MPEG-4 file with that single track. setupMediaComponents opens
 * the extractor, starts a decoder and an encoder of the same MIME type, and creates the muxer.
 * processFrames then moves each sample from extractor to decoder, turns each decoded frame into a
 * Bitmap through YuvConverter, draws the watermark, converts it back and feeds the encoder.
 * Encoder output is drained into the muxer along the way, and the muxer track is added only when
 * the encoder reports its output format. One BufferInfo is shared by the decoder and encoder
 * loops, and every resource is released once process() ends.
 */
package cn.melleria.app.pkb.utility.utils;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public class VideoWatermarkProcessor {
    private static final String TAG = "WatermarkProcessor";
    /**
     * Every dequeue call waits at most this long, so the loops poll the codecs instead of blocking
     * on them.
     */
    private static final int TIMEOUT_US = 10000; // 10ms
    private final String inputPath;
    private final File outputFile;
    private final WatermarkConfig watermarkConfig;

    // Media components
    private MediaExtractor extractor;
    private MediaCodec decoder;
    private MediaCodec encoder;
    private MediaMuxer muxer;

    // Video properties
    private int videoTrackIndex = -1;
    private MediaFormat inputFormat;
    private int frameWidth;
    private int frameHeight;
    /**
     * Read from the track's KEY_ROTATION when present; 90 or 270 swaps frameWidth and frameHeight
     * in setupMediaComponents.
     */
    private int rotationDegrees = 0;
    private int colorFormat;
    private int outputVideoTrack = -1;
    /**
     * Starts at -1 so a first encoded sample at time 0 passes the increasing-timestamp check in
     * drainEncoder unchanged.
     */
    private long lastPresentationTimeUs = -1;
    // Buffers
    private ByteBuffer[] decoderInputBuffers;
    private ByteBuffer[] decoderOutputBuffers;
    private ByteBuffer[] encoderInputBuffers;
    private ByteBuffer[] encoderOutputBuffers;
    /**
     * These three flags let releaseResources call stop() only on components that actually started,
     * so a failure partway through setup still releases cleanly.
     */
    private boolean decoderStarted = false;
    private boolean encoderStarted = false;
    private boolean muxerStarted = false;
    /**
     * Shared by the decoder dequeue in processFrames and by drainEncoder, so any decoder field
     * needed after a drain must be read before the drain overwrites it.
     */
    private MediaCodec.BufferInfo bufferInfo;
    private final YuvConverter yuvConverter = new YuvConverter();

    /**
     * Only stores the arguments; no media component is created until process() runs.
     */
    public VideoWatermarkProcessor(String inputPath, File outputFile, WatermarkConfig config) {
        this.inputPath = inputPath;
        this.outputFile = outputFile;
        this.watermarkConfig = config;
        this.bufferInfo = new MediaCodec.BufferInfo();
    }

    /**
     * Setup and frame processing run in that order; releaseResources is in finally, so it also
     * runs when setup throws with some components still null or not started.
     */
    public void process() throws IOException {
        try {
            Log.d(TAG, "视频setupMediaComponents: ");
            setupMediaComponents();
            processFrames();
        } finally {
            Log.d(TAG, "视频releaseResources: ");
            releaseResources();
        }
    }

    /**
     * Selects the first track whose MIME starts with "video/", stores its format, rotation and
     * display size, then starts a decoder and an encoder for that MIME and creates the muxer,
     * which is started later by drainEncoder.
     */
    @SuppressLint("WrongConstant")
    private void setupMediaComponents() throws IOException {
        // Initialize extractor
        extractor = new MediaExtractor();
        extractor.setDataSource(inputPath);

        // Find video track
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            Log.d(TAG, "视频" + mime);
            if (mime != null && mime.startsWith("video/")) {
                videoTrackIndex = i;
                inputFormat = format;
                extractor.selectTrack(i);

                // Get rotation degrees
                if (format.containsKey(MediaFormat.KEY_ROTATION)) {
                    rotationDegrees = format.getInteger(MediaFormat.KEY_ROTATION);
                }
                Log.d(TAG, "视频rotationDegrees" + rotationDegrees);

                // After the swap below, a 1920x1080 track with rotation 90 gives frameWidth 1080
                // and frameHeight 1920.
                frameWidth = format.getInteger(MediaFormat.KEY_WIDTH);
                frameHeight = format.getInteger(MediaFormat.KEY_HEIGHT);
                Log.d(TAG, "视频frameHeight " + frameHeight);
                // Adjust dimensions for 90/270 rotation
                if (rotationDegrees == 90 || rotationDegrees == 270) {
                    int temp = frameWidth;
                    frameWidth = frameHeight;
                    frameHeight = temp;
                }
                break;
            }
        }

        // Throws before any codec exists, so releaseResources only has the extractor to free.
        if (videoTrackIndex == -1) {
            Log.d(TAG, "视频No video track found in input file ");
            throw new IOException("No video track found in input file");
        }

        // Configure decoder
        Log.d(TAG, "视频配置解码器 ");
        String mime = inputFormat.getString(MediaFormat.KEY_MIME);

        decoder = MediaCodec.createDecoderByType(mime);
        // No output surface is given, so decoded frames arrive in ByteBuffers that processFrames
        // reads and converts.
        decoder.configure(inputFormat, null, null, 0);
        Log.d(TAG, "视频   decoder.start()mime: " + mime);

        decoder.start();
        Log.d(TAG, "视频   decoder.start()2: ");
        decoderStarted = true;
        // The buffer arrays are indexed by the ids the dequeue calls return, and are refreshed
        // when the codec reports INFO_OUTPUT_BUFFERS_CHANGED.
        decoderInputBuffers = decoder.getInputBuffers();
        Log.d(TAG, "视频   getInputBuffers: ");
        decoderOutputBuffers = decoder.getOutputBuffers();
        // Configure encoder with same parameters
        Log.d(TAG, "配置编码器 ");
        // The encoder is sized with the swapped frameWidth and frameHeight, the same values passed
        // to yuvToBitmap for each frame.
        MediaFormat outputFormat = MediaFormat.createVideoFormat(
                inputFormat.getString(MediaFormat.KEY_MIME),
                frameWidth,
                frameHeight
        );
        // The input track's bit rate and frame rate are kept when it declares them; otherwise
        // 2 bits per pixel a second and 30 frames a second are used.
        outputFormat.setInteger(MediaFormat.KEY_BIT_RATE, inputFormat.containsKey(MediaFormat.KEY_BIT_RATE)
                ? inputFormat.getInteger(MediaFormat.KEY_BIT_RATE) : 2 * frameWidth * frameHeight);
        // For a 1280x720 track that declares no bit rate, the default above gives 2 * 1280 * 720 =
        // 1,843,200.
        outputFormat.setInteger(MediaFormat.KEY_FRAME_RATE, inputFormat.containsKey(MediaFormat.KEY_FRAME_RATE)
                ? inputFormat.getInteger(MediaFormat.KEY_FRAME_RATE) : 30);
        // A key frame is requested every 5 seconds.
        outputFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 5);
        // The encoder is told to take flexible YUV 420 input, which is what feedEncoder copies
        // from bitmapToYuv.
        outputFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);

        // Created from the input MIME, so the output uses the same codec type as the input.
        encoder = MediaCodec.createEncoderByType(mime);
        encoder.configure(outputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        encoder.start();
        encoderStarted = true;
        encoderInputBuffers = encoder.getInputBuffers();
        // The muxer created next is not started here; drainEncoder starts it once the encoder's
        // output format is known.
        encoderOutputBuffers = encoder.getOutputBuffers();

        // Initialize muxer
        muxer = new MediaMuxer(outputFile.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    }

    /**
     * Each pass feeds at most one sample to the decoder, takes at most one decoded frame, then
     * drains ready encoder output; the loop ends on the decoder's end-of-stream buffer, after
     * which the encoder gets its own end-of-stream and is drained fully.
     */
    private void processFrames() {
        boolean sawEOS = false;
        Log.d(TAG, "视频processFrames: ");
        while (true) {
            // Feed input buffers
            if (!sawEOS) {
                int inputBufferId = decoder.dequeueInputBuffer(TIMEOUT_US);
                if (inputBufferId >= 0) {
                    ByteBuffer inputBuffer = decoderInputBuffers[inputBufferId];
                    int sampleSize = extractor.readSampleData(inputBuffer, 0);
                    // A negative size means the extractor has no samples left; the end-of-stream
                    // flag is queued once and sawEOS stops further feeding.
                    if (sampleSize < 0) {
                        decoder.queueInputBuffer(inputBufferId, 0, 0, 0,
                                MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        sawEOS = true;
                    } else {
                        long presentationTimeUs = extractor.getSampleTime();
                        decoder.queueInputBuffer(inputBufferId, 0, sampleSize,
                                presentationTimeUs, 0);
                        // Advances only after the sample is queued, so no sample is skipped.
                        extractor.advance();
                    }
                }
            }

            // Process decoded frames
            int outputBufferId = decoder.dequeueOutputBuffer(bufferInfo, TIMEOUT_US);
            Log.d(TAG, "视频processFrames: " + outputBufferId);
            // Negative ids other than INFO_OUTPUT_BUFFERS_CHANGED, such as a timeout or a format
            // change, fall through to the encoder drain.
            if (outputBufferId >= 0) {
                // Read now because feedEncoder drains the encoder into the same bufferInfo before
                // this flag is checked.
                boolean endOfStream = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;

                // A zero-size buffer, such as a bare end-of-stream marker, is not converted but is
                // still released below.
                if (bufferInfo.size > 0) {
                    ByteBuffer outputBuffer = decoderOutputBuffers[outputBufferId];
                    // Position and limit restrict the buffer to the decoded frame's bytes for the
                    // converter.
                    outputBuffer.position(bufferInfo.offset);
                    outputBuffer.limit(bufferInfo.offset + bufferInfo.size);

                    // Convert to bitmap, add watermark and convert back to YUV
                    Bitmap bitmap = yuvConverter.yuvToBitmap(outputBuffer, frameWidth, frameHeight, rotationDegrees);
                    // When conversion returns null the frame is dropped, and no encoder input is
                    // queued for its timestamp.
                    if (bitmap != null) {
                        addWatermarkToBitmap(bitmap);
                        ByteBuffer yuv = yuvConverter.bitmapToYuv(bitmap);
                        // The timestamp is passed by value here, before feedEncoder's draining
                        // overwrites bufferInfo.
                        feedEncoder(yuv, bufferInfo.presentationTimeUs);
                    }
                }

                // Released without rendering, since the decoder has no surface.
                decoder.releaseOutputBuffer(outputBufferId, false);

                if (endOfStream) {
                    break;
                }
            } else if (outputBufferId == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                decoderOutputBuffers = decoder.getOutputBuffers();
            }

            // Drain encoder
            drainEncoder(false);
        }

        // Signal end of stream to the encoder and drain what is left
        int encoderInputId;
        // Waiting for an input slot while draining lets the encoder free slots; only then is the
        // empty end-of-stream buffer queued, and drainEncoder(true) waits for it to come out.
        while ((encoderInputId = encoder.dequeueInputBuffer(TIMEOUT_US)) < 0) {
            drainEncoder(false);
        }
        encoder.queueInputBuffer(encoderInputId, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        drainEncoder(true);
    }

    /**
     * Blocks, draining encoder output meanwhile, until an input slot is free, then copies the YUV
     * frame into it and queues it with the decoded frame's timestamp.
     */
    private void feedEncoder(ByteBuffer yuv, long presentationTimeUs) {
        // Keep draining while waiting for an input slot, so the frame is always queued.
        int inputBufferId;
        while ((inputBufferId = encoder.dequeueInputBuffer(TIMEOUT_US)) < 0) {
            drainEncoder(false);
        }
        // Always true once the loop above exits.
        if (inputBufferId >= 0) {
            ByteBuffer inputBuffer = encoderInputBuffers[inputBufferId];
            inputBuffer.clear();
            inputBuffer.put(yuv);

            encoder.queueInputBuffer(inputBufferId, 0, yuv.capacity(),
                    presentationTimeUs, 0);
        }
    }

    /**
     * With endOfStream false, returns as soon as the encoder has nothing ready; with true, keeps
     * polling through timeouts until a buffer flagged end-of-stream has been written or released.
     */
    private void drainEncoder(boolean endOfStream) {
        while (true) {
            int encoderStatus = encoder.dequeueOutputBuffer(bufferInfo, TIMEOUT_US);

            if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!endOfStream) {
                    break; // skip this time
                }
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The muxer cannot take a new track after start(), so a second format change is
                // treated as an error.
                if (muxerStarted) {
                    throw new RuntimeException("Format changed twice");
                }
                MediaFormat newFormat = encoder.getOutputFormat();
                // The track is added from the encoder's actual output format, and any sample
                // written before this point throws below.
                outputVideoTrack = muxer.addTrack(newFormat);
                muxer.start();
                muxerStarted = true;
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                encoderOutputBuffers = encoder.getOutputBuffers();
            } else if (encoderStatus < 0) {
                // Ignore unknown status
            } else {
                ByteBuffer outputBuffer = encoderOutputBuffers[encoderStatus];
                if (outputBuffer == null) {
                    throw new RuntimeException("Encoder output buffer " + encoderStatus +
                            " was null");
                }

                // Codec config data is cleared so it is not written as a sample; the muxer gets it
                // from the format passed to addTrack.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    bufferInfo.size = 0;
                }

                if (bufferInfo.size != 0) {
                    if (!muxerStarted) {
                        throw new RuntimeException("Muxer hasn't started");
                    }
                    // 在调用 writeSampleData 之前确保时间戳递增
                    if (bufferInfo.presentationTimeUs <= lastPresentationTimeUs) {
                        // If the last written time was 33,000 and this sample reports 33,000 or
                        // 20,000, it is written at 34,000.
                        bufferInfo.presentationTimeUs = lastPresentationTimeUs + 1000;
                    }
                    lastPresentationTimeUs = bufferInfo.presentationTimeUs;

                    outputBuffer.position(bufferInfo.offset);
                    outputBuffer.limit(bufferInfo.offset + bufferInfo.size);
                    muxer.writeSampleData(outputVideoTrack, outputBuffer, bufferInfo);
                }

                encoder.releaseOutputBuffer(encoderStatus, false);

                // End-of-stream ends the drain even in the endOfStream mode.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    break;
                }
            }
        }
    }

    /**
     * Draws straight into the given bitmap through a Canvas, which needs a mutable bitmap; text is
     * drawn first, so an overlapping image watermark lands on top of it.
     */
    private void addWatermarkToBitmap(Bitmap bitmap) {
        Canvas canvas = new Canvas(bitmap);

        // Add text watermark
        if (watermarkConfig.textWatermark != null) {
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            paint.setTextSize(watermarkConfig.textSize);
            paint.setAntiAlias(true);
            // setColor also sets alpha, so the configured alpha is applied after it to take
            // effect.
            paint.setAlpha(watermarkConfig.alpha);
            // The text's measured width and its size are used as content size, so the returned y
            // is a text baseline.
            PointF textPos = calculatePosition(bitmap.getWidth(), bitmap.getHeight(),
                    watermarkConfig.textPosition, paint.measureText(watermarkConfig.textWatermark),
                    paint.getTextSize());
            // A black shadow offset by one pixel keeps the white text visible over bright frames.
            paint.setShadowLayer(3f, 1f, 1f, Color.BLACK);
            canvas.drawText(watermarkConfig.textWatermark, textPos.x, textPos.y, paint);
        }

        // Add image watermark
        if (watermarkConfig.imageWatermark != null) {
            // Rescaled for every frame to exactly watermarkWidth by watermarkHeight, whatever the
            // source aspect ratio.
            Bitmap scaledWatermark = Bitmap.createScaledBitmap(watermarkConfig.imageWatermark,
                    watermarkConfig.watermarkWidth, watermarkConfig.watermarkHeight, true);
            PointF imgPos = calculatePosition(bitmap.getWidth(), bitmap.getHeight(),
                    watermarkConfig.imagePosition, scaledWatermark.getWidth(), scaledWatermark.getHeight());
            // calculatePosition gives a text baseline, while drawBitmap takes the top edge.
            if (watermarkConfig.imagePosition != WatermarkConfig.CENTER && imgPos.y > 0) {
                // With a 100-pixel-high image, TOP_LEFT gives baseline 120 and top edge 20;
                // BOTTOM_LEFT on a 1080-high frame gives 1060 and top edge 960.
                imgPos.y -= scaledWatermark.getHeight();
            }
            Paint paint = new Paint();
            paint.setAlpha(watermarkConfig.alpha);
            canvas.drawBitmap(scaledWatermark, imgPos.x, imgPos.y, paint);
        }
    }

    /**
     * Returns x as the left edge and y as a text baseline, 20 pixels in from the chosen edges; a
     * position outside the seven constants leaves (0, 0). For a 1920x1080 frame with 200-wide
     * content of size 50, BOTTOM_RIGHT gives (1700, 1060) and CENTER gives (860, 515).
     */
    private PointF calculatePosition(int width, int height, int position, float contentWidth, float contentHeight) {
        PointF point = new PointF();
        float padding = 20;

        switch (position) {
            case WatermarkConfig.TOP_LEFT:
                point.set(padding, padding + contentHeight);
                break;
            case WatermarkConfig.TOP_RIGHT:
                point.set(width - contentWidth - padding, padding + contentHeight);
                break;
            case WatermarkConfig.BOTTOM_LEFT:
                point.set(padding, height - padding);
                break;
            case WatermarkConfig.BOTTOM_RIGHT:
                point.set(width - contentWidth - padding, height - padding);
                break;
            case WatermarkConfig.CENTER:
                point.set((width - contentWidth) / 2, (height - contentHeight) / 2);
                break;
            case WatermarkConfig.TOP_CENTER:
                point.set((width - contentWidth) / 2, padding + contentHeight);
                break;
            case WatermarkConfig.BOTTOM_CENTER:
                point.set((width - contentWidth) / 2, height - padding);
                break;
        }
        return point;
    }

    /**
     * Each component is freed only if it was created and stopped only if it was started; codec
     * stop failures are logged so release still runs, and the muxer is released even if its stop
     * throws.
     */
    private void releaseResources() {
        if (decoder != null) {
            try {
                if (decoderStarted) decoder.stop();
            } catch (IllegalStateException e) {
                Log.w(TAG, "decoder stop failed", e);
            }
            decoder.release();
        }
        if (encoder != null) {
            try {
                if (encoderStarted) encoder.stop();
            } catch (IllegalStateException e) {
                Log.w(TAG, "encoder stop failed", e);
            }
            encoder.release();
        }
        if (extractor != null) {
            extractor.release();
        }
        if (muxer != null) {
            try {
                if (muxerStarted) muxer.stop();
            } finally {
                muxer.release();
            }
        }

        yuvConverter.release();
    }

    /**
     * Starts watermarking with a fixed text-only setup: size 50, bottom right, alpha 180 out of
     * 255, no image. Returns at once; the work and both callbacks run on the pool thread.
     */
    @SuppressLint("CheckResult")
    public static void addWater(String inputPath, File outputFile, AddWaterCallBack addWaterCallBack) {

        WatermarkConfig config = new WatermarkConfig();
        config.textWatermark = "机密文件";
        config.textSize = 50;
        config.textPosition = WatermarkConfig.BOTTOM_RIGHT;
        config.alpha = 180;

        VideoWatermarkProcessor processor = new VideoWatermarkProcessor(inputPath, outputFile, config);
        Log.i(TAG, "视频水印开始添加");
        // Runs on a pool thread. onComplete fires after process() returns normally; any failure
        // is logged and reported through onError with code -1 and the exception message.
        ThreadPoolSingleton.getExecutorService().submit(() -> {
            try {
                Log.i(TAG, "视频水印开始添加2");
                processor.process();
                Log.i(TAG, "视频水印添加成功");
                addWaterCallBack.onComplete();
            } catch (Exception e) {
                Log.e(TAG, "视频处理失败", e);
                addWaterCallBack.onError(-1, e.getMessage());
            }
        });
    }

    /**
     * Plain mutable settings that addWatermarkToBitmap reads for every frame; a null textWatermark
     * or imageWatermark skips that watermark, alpha goes to Paint.setAlpha, and the position
     * fields take one of the seven constants below used by calculatePosition.
     */
    public static class WatermarkConfig {
        public Bitmap imageWatermark; // 图片水印（Bitmap）
        public String textWatermark;  // 文字水印
        public float textSize = 40;          // 文字大小
        public int textPosition = BOTTOM_RIGHT;    // 文字位置
        public int watermarkWidth = 100;    // 水印宽度
        public int watermarkHeight = 100;   // 水印高度
        public int imagePosition = TOP_RIGHT;      // 图片水印位置
        public int alpha = 200; // 透明度
        public static final int TOP_LEFT = 0;
        public static final int TOP_RIGHT = 1;
        public static final int BOTTOM_LEFT = 2;
        public static final int BOTTOM_RIGHT = 3;
        public static final int CENTER = 4;
        public static final int TOP_CENTER = 5;
        public static final int BOTTOM_CENTER = 6;

        // 位置取值注解
        @interface Position {
        }
    }
}

// Stand-in for FFmpegCommand (com.coder.ffmpeg), which no registry serves (JitPack only): the real
// one runs a native ffmpeg. The app gives it only two kinds of command: a copy of a video and a
// watermark overlay on a video. Neither can really run here, so both copy the first input (-i) of
// the output's kind (the video, not the overlay's image) to the output (the last argument)
// unchanged, reporting onStart, onProgress up to 100, onComplete.
// Commands that would change what the output holds in ways a copy can't fake (another container,
// cutting, dropping streams, filters other than an overlay) fail with ERROR_UNSUPPORTED, a missing
// input or a failed write with ERROR_IO. runCmd runs on the caller's thread and returns when done.
package com.coder.ffmpeg.jni;

import com.coder.ffmpeg.call.IFFmpegCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class FFmpegCommand {
    public static final FFmpegCommand INSTANCE = new FFmpegCommand();

    /** The command asks for processing this stand-in can't do (this stand-in's own code). */
    public static final int ERROR_UNSUPPORTED = 1;
    /** The input is missing or the output can't be written (this stand-in's own code). */
    public static final int ERROR_IO = 2;

    /** Options that cut, drop streams or change the container: a copy can't stand in for them. */
    private static final Set<String> UNSUPPORTED_OPTIONS = new HashSet<>(Arrays.asList(
            "-ss", "-t", "-to", "-sseof", "-frames:v", "-vframes", "-frames", "-an", "-vn", "-f",
            "-loop"));
    /** Options whose value is a filter graph. */
    private static final Set<String> FILTER_OPTIONS = new HashSet<>(Arrays.asList(
            "-filter_complex", "-lavfi", "-vf", "-filter:v", "-filter"));

    private FFmpegCommand() {
    }

    /** Runs the command, reporting to callBack (which may be null); returns 0 on success, else an error code. */
    public int runCmd(String[] cmd, IFFmpegCallBack callBack) {
        if (callBack != null) callBack.onStart();
        String problem = null;
        List<String> inputs = new ArrayList<>();
        String output = null;
        String source = null;
        if (cmd == null || cmd.length < 3) {
            problem = "bad command";
        } else {
            output = cmd[cmd.length - 1];
            for (int i = 0; i < cmd.length - 1 && problem == null; i++) {
                String arg = cmd[i];
                String value = i + 1 < cmd.length - 1 ? cmd[i + 1] : null;
                if ("-i".equals(arg)) {
                    if (value == null) problem = "option -i needs a file";
                    else inputs.add(value);
                    i++;
                } else if (UNSUPPORTED_OPTIONS.contains(arg)) {
                    problem = "option " + arg + " is not supported here";
                } else if (FILTER_OPTIONS.contains(arg)) {
                    String graph = value == null ? "" : value.toLowerCase(Locale.ROOT);
                    if (!graph.contains("overlay") && !graph.contains("drawtext")) {
                        problem = "filter '" + value + "' is not supported here";
                    }
                    i++;
                }
            }
            if (problem == null && inputs.isEmpty()) problem = "no input (-i) given";
            if (problem == null && (output.isEmpty() || output.startsWith("-"))) problem = "no output file given";
            if (problem == null) {
                // The input copied is the first of the output's kind (an overlay's image is not).
                for (String input : inputs) {
                    if (extension(input).equals(extension(output))) {
                        source = input;
                        break;
                    }
                }
                if (source == null) {
                    problem = "converting " + extension(inputs.get(0)) + " to " + extension(output)
                            + " is not supported here";
                }
            }
        }
        if (problem != null) {
            if (callBack != null) callBack.onError(ERROR_UNSUPPORTED, problem);
            return ERROR_UNSUPPORTED;
        }
        try {
            copy(new File(source), new File(output), callBack);
        } catch (IOException e) {
            if (callBack != null) callBack.onError(ERROR_IO, e.getMessage());
            return ERROR_IO;
        }
        if (callBack != null) callBack.onComplete();
        return 0;
    }

    private static String extension(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** Copies src to dest, reporting progress at each whole percent and 100 at the end. */
    private static void copy(File src, File dest, IFFmpegCallBack callBack) throws IOException {
        if (!src.isFile()) throw new FileNotFoundException(src.getPath() + ": No such file or directory");
        if (src.getCanonicalFile().equals(dest.getCanonicalFile())) {
            throw new IOException(dest.getPath() + ": output is the same file as the input");
        }
        File parent = dest.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException(parent.getPath() + ": cannot create folder");
        }
        long total = src.length();
        long done = 0;
        int lastPercent = -1;
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                if (callBack != null && percent != lastPercent && percent < 100) {
                    callBack.onProgress(percent, done);
                    lastPercent = percent;
                }
            }
        } catch (IOException e) {
            dest.delete();
            throw e;
        }
        if (callBack != null) callBack.onProgress(100, done);
    }
}

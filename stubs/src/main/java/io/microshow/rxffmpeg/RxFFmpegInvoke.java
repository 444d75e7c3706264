// Stand-in for the RxFFmpeg library (not served here): only the members this app calls.
package io.microshow.rxffmpeg;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * There is no FFmpeg here, so a command is carried out in its plainest form: a command whose
 * output is an image (-f image2, or a .jpg/.jpeg/.png/.webp output) writes the video frame at -ss
 * (scaled to -s WxH) taken with MediaMetadataRetriever; any other command copies the -i input to
 * the output unchanged (no transcoding). Runs on the calling thread, like the library's runCommand.
 */
public class RxFFmpegInvoke {

    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    public interface IFFmpegListener {
        void onFinish();

        void onProgress(int progress, long progressTime);

        void onCancel();

        void onError(String message);
    }

    private volatile boolean cancelled;

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    /** Stops the running command; its listener gets onCancel. */
    public void exit() {
        cancelled = true;
    }

    public void runCommand(String[] command, IFFmpegListener listener) {
        cancelled = false;
        String input = null;
        String seek = null;
        String size = null;
        boolean image = false;
        // Only -i, -ss, -s and -f are read, and with several -i the last one wins; FFmpeg uses
        // every input and honours other options such as codecs or -q:v, which are ignored here.
        for (int i = 0; i < command.length - 1; i++) {
            if ("-i".equals(command[i])) {
                input = command[i + 1];
            } else if ("-ss".equals(command[i])) {
                seek = command[i + 1];
            } else if ("-s".equals(command[i])) {
                size = command[i + 1];
            } else if ("-f".equals(command[i]) && "image2".equals(command[i + 1])) {
                image = true;
            }
        }
        String output = command.length > 0 ? command[command.length - 1] : null;
        if (input == null || output == null || input.equals(output)) {
            listener.onError("unsupported command");
            return;
        }
        String lower = output.toLowerCase();
        image |= lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png") || lower.endsWith(".webp");
        try {
            boolean done = image ? writeFrame(input, seek, size, output, listener) : copy(input, output, listener);
            if (done) {
                listener.onFinish();
            } else {
                new File(output).delete();
                listener.onCancel();
            }
        } catch (Exception e) {
            listener.onError(e.getMessage() != null ? e.getMessage() : e.toString());
        }
    }

    private boolean copy(String input, String output, IFFmpegListener listener) throws IOException {
        File in = new File(input);
        if (!in.isFile()) {
            throw new IOException("No such file: " + input);
        }
        File out = new File(output);
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        long total = Math.max(1, in.length());
        long copied = 0;
        int lastPercent = -1;
        long start = System.currentTimeMillis();
        InputStream is = new FileInputStream(in);
        OutputStream os = new FileOutputStream(out);
        try {
            byte[] buf = new byte[64 * 1024];
            int n;
            while ((n = is.read(buf)) != -1) {
                if (cancelled) {
                    return false;
                }
                os.write(buf, 0, n);
                copied += n;
                int percent = (int) (copied * 100 / total);
                if (percent != lastPercent) {
                    lastPercent = percent;
                    listener.onProgress(percent, System.currentTimeMillis() - start);
                }
            }
        } finally {
            is.close();
            os.close();
        }
        if (lastPercent < 100) {
            listener.onProgress(100, System.currentTimeMillis() - start);
        }
        return !cancelled;
    }

    private boolean writeFrame(String input, String seek, String size, String output, IFFmpegListener listener)
            throws IOException {
        long timeUs = 0;
        if (seek != null) {
            try {
                // Only plain seconds parse here, so an -ss in FFmpeg's HH:MM:SS form falls back to
                // the first frame, while FFmpeg accepts it.
                timeUs = (long) (Double.parseDouble(seek) * 1000000);
            } catch (NumberFormatException ignored) {
                // An unreadable -ss means the first frame.
            }
        }
        Bitmap frame;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(input);
            // OPTION_CLOSEST_SYNC takes the nearest key frame, so the image can differ from the
            // one FFmpeg decodes at the exact -ss time.
            frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (frame == null) {
                frame = retriever.getFrameAtTime();
            }
        } catch (RuntimeException e) {
            throw new IOException("Cannot read video: " + input, e);
        } finally {
            retriever.release();
        }
        if (frame == null) {
            throw new IOException("No video frame in " + input);
        }
        if (cancelled) {
            return false;
        }
        if (size != null) {
            // Only WxH numbers are read; a size name that FFmpeg accepts, such as hd720, keeps the
            // frame's own size here.
            String[] wh = size.split("[x*X]");
            try {
                int w = Integer.parseInt(wh[0].trim());
                int h = Integer.parseInt(wh[1].trim());
                if (w > 0 && h > 0 && (w != frame.getWidth() || h != frame.getHeight())) {
                    frame = Bitmap.createScaledBitmap(frame, w, h, true);
                }
            } catch (RuntimeException ignored) {
                // An unreadable -s keeps the frame's own size.
            }
        }
        File out = new File(output);
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        String lower = output.toLowerCase();
        Bitmap.CompressFormat format = lower.endsWith(".png") ? Bitmap.CompressFormat.PNG
                : lower.endsWith(".webp") ? Bitmap.CompressFormat.WEBP : Bitmap.CompressFormat.JPEG;
        OutputStream os = new FileOutputStream(out);
        try {
            frame.compress(format, 90, os);
        } finally {
            os.close();
        }
        listener.onProgress(100, timeUs / 1000);
        return true;
    }
}

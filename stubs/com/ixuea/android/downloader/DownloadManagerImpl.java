// Stands in for the ixuea downloader's DownloadManager: downloads over HttpURLConnection on a background thread and
// reports on the main thread; asked again for a running download it pauses it, for a stopped one it continues it.
package com.ixuea.android.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import failure.DownloadException;
import request.DownloadRequest;

public final class DownloadManagerImpl implements DownloadManager {
    public static DownloadManagerImpl instance;

    /** The downloads asked for and not yet finished. */
    public final List<DownloadRequest> downloads = new CopyOnWriteArrayList<>();

    private final Set<DownloadRequest> running = ConcurrentHashMap.newKeySet();
    private final Set<DownloadRequest> pausing = ConcurrentHashMap.newKeySet();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Ignores the context, so nothing is kept between runs; the ixuea downloader keeps its
     * downloads in a database through it.
     */
    public DownloadManagerImpl(Context context) {
    }

    public void download(DownloadRequest request) {
        for (DownloadRequest earlier : downloads) {
            if (earlier != request && earlier.id.equals(request.id)) {
                downloads.remove(request);
                earlier.callback = request.callback;
                if (running.contains(earlier)) {
                    pausing.add(earlier);
                } else {
                    start(earlier, true);
                }
                return;
            }
        }
        start(request, false);
    }

    private void start(DownloadRequest request, boolean resume) {
        running.add(request);
        pausing.remove(request);
        // Never reports waiting: every download gets its own thread at once, while the ixuea
        // downloader queues downloads past its thread limit and calls onWaiting.
        request.callback.onPreparing();
        new Thread(() -> {
            try {
                File file = new File(request.path);
                if (!resume) {
                    file.delete();
                }
                long done = file.length();
                HttpURLConnection connection = (HttpURLConnection) new URL(request.uri).openConnection();
                if (done > 0) {
                    connection.setRequestProperty("Range", "bytes=" + done + "-");
                }
                int code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                    throw new DownloadException("HTTP " + code);
                }
                if (code == HttpURLConnection.HTTP_OK) {
                    done = 0;
                }
                long length = connection.getContentLengthLong();
                long total = length < 0 ? -1 : done + length;
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(file, done > 0)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        if (pausing.remove(request)) {
                            running.remove(request);
                            mainHandler.post(() -> request.callback.onPaused());
                            return;
                        }
                        out.write(buffer, 0, n);
                        done += n;
                        long progress = done;
                        mainHandler.post(() -> request.callback.onProgress(progress, total));
                    }
                }
                downloads.remove(request);
                running.remove(request);
                mainHandler.post(() -> request.callback.onSuccess());
            } catch (Exception e) {
                DownloadException failure = e instanceof DownloadException ? (DownloadException) e : new DownloadException(e.getMessage());
                pausing.remove(request);
                running.remove(request);
                mainHandler.post(() -> request.callback.onFailure(failure));
            }
        }).start();
    }
}

// Stand-in for the AgentWeb downloader (com.download.library): one download, fetched over HTTP into a file.
package com.download.library;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads {@link #url} into {@link #target} on a background thread (HttpURLConnection, so the
 * JVM proxy settings apply) and reports to the listener on the main thread.
 */
public class DownloadRequest extends Extra {
    private static final long PROGRESS_INTERVAL_MS = 300;

    private final Handler mMainHandler;
    private File mTarget;
    private boolean mUniquePath = true;
    private boolean mForceDownload;
    private String mUrl;

    DownloadRequest(Context context) {
        mMainHandler = new Handler(context.getMainLooper());
    }

    /** The file to write. */
    public DownloadRequest target(File target) {
        mTarget = target;
        return this;
    }

    /** True: when the target exists, write to a new name beside it instead. */
    public DownloadRequest setUniquePath(boolean uniquePath) {
        mUniquePath = uniquePath;
        return this;
    }

    /** True: download even when the target file already exists. */
    public DownloadRequest setForceDownload(boolean force) {
        mForceDownload = force;
        return this;
    }

    public DownloadRequest url(String url) {
        mUrl = url;
        return this;
    }

    public void enqueue(DownloadListenerAdapter listener) {
        new Thread(() -> run(listener), "download").start();
    }

    private void run(DownloadListenerAdapter listener) {
        File file = mTarget;
        if (file.exists() && !mForceDownload) {
            mMainHandler.post(() -> listener.onResult(null, Uri.fromFile(mTarget), mUrl, this));
            return;
        }
        if (file.exists() && mUniquePath) {
            file = uniqueFile(file);
        }
        File partial = new File(file.getPath() + ".part");
        try {
            download(partial, listener);
            if (file.exists() && !file.delete() || !partial.renameTo(file)) {
                throw new IOException("cannot move the download to " + file);
            }
            Uri uri = Uri.fromFile(file);
            mMainHandler.post(() -> listener.onResult(null, uri, mUrl, this));
        } catch (Exception e) {
            // The partial file is deleted on any failure and every run downloads from the first
            // byte, sending no Range header; the AgentWeb downloader can instead resume an
            // interrupted download when breakpoint download is enabled.
            partial.delete();
            mMainHandler.post(() -> listener.onResult(e, null, mUrl, this));
        }
    }

    private void download(File partial, DownloadListenerAdapter listener) throws IOException {
        long startTime = System.currentTimeMillis();
        // HttpURLConnection sends the http.agent property as (the start of) its user agent.
        String userAgent = System.getProperty("http.agent");
        HttpURLConnection connection = (HttpURLConnection) new URL(mUrl).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + mUrl);
            }
            long length = connection.getContentLengthLong();
            String disposition = connection.getHeaderField("Content-Disposition");
            String mimetype = connection.getContentType();
            mMainHandler.post(() -> listener.onStart(mUrl, userAgent, disposition, mimetype, length, this));
            File parent = partial.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            long downloaded = 0;
            long lastReport = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    downloaded += read;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        postProgress(listener, downloaded, length, now - startTime);
                    }
                }
            }
            postProgress(listener, downloaded, length, System.currentTimeMillis() - startTime);
        } finally {
            connection.disconnect();
        }
    }

    private void postProgress(DownloadListenerAdapter listener, long downloaded, long length, long usedTime) {
        mMainHandler.post(() -> listener.onProgress(mUrl, downloaded, length, usedTime));
    }

    /** "name.apk" becomes "name(1).apk", "name(2).apk" … until the name is free. */
    private static File uniqueFile(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String extension = dot > 0 ? name.substring(dot) : "";
        File candidate = file;
        for (int i = 1; candidate.exists(); i++) {
            candidate = new File(file.getParentFile(), base + "(" + i + ")" + extension);
        }
        return candidate;
    }
}

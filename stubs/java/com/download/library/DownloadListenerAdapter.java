// Stand-in for the AgentWeb downloader (com.download.library): the download callbacks, all with empty defaults.
package com.download.library;

import android.net.Uri;

/**
 * Callbacks of one download, delivered on the main thread.
 */
public class DownloadListenerAdapter {

    /** Once, after the server answered and before the data. */
    public void onStart(String url, String userAgent, String contentDisposition, String mimetype,
                        long contentLength, Extra extra) {
    }

    /** Repeatedly while the data arrives; {@code length} is -1 when the server did not say. */
    public void onProgress(String url, long downloaded, long length, long usedTime) {
    }

    /**
     * Once at the end: on success {@code throwable} is null and {@code path} is the file's
     * {@code file:} Uri; on failure {@code throwable} is set and {@code path} is null.
     */
    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
        return false;
    }
}

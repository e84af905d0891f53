// Stand-in for the AgentWeb downloader (com.download.library): the entry point of the download chain.
package com.download.library;

import android.content.Context;

public class DownloadImpl {
    private static final DownloadImpl INSTANCE = new DownloadImpl();

    private DownloadImpl() {
    }

    public static DownloadImpl getInstance() {
        return INSTANCE;
    }

    public DownloadRequest with(Context context) {
        return new DownloadRequest(context);
    }
}

// Stand-in for the AgentWeb downloader (com.download.library): the request details handed to the callbacks.
package com.download.library;

/**
 * Base of {@link DownloadRequest}; the callbacks receive the request as this type.
 */
public class Extra {
}

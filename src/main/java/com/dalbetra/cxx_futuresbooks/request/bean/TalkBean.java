package com.dalbetra.cxx_futuresbooks.request.bean;

/**
 * Talk (flash) item of the backend lists; publishTime is epoch milliseconds.
 */
@SuppressWarnings("all")
public class TalkBean {
    private String content;
    private String picture;
    private long publishTime;
    private int browserCount;

    public String getContent() {
        return content;
    }

    public String getPicture() {
        return picture;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public int getBrowserCount() {
        return browserCount;
    }
}

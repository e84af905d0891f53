package com.dalbetra.cxx_futuresbooks.request.mvp.bean;

/**
 * News item of the backend lists; publishTime is epoch milliseconds. open is UI state only (the
 * real-time list shows the whole content when true).
 */
@SuppressWarnings("all")
public class NewsBean {
    private long id;
    private String title;
    private String content;
    private String picture;
    private long publishTime;
    private boolean open;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPicture() {
        return picture;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}

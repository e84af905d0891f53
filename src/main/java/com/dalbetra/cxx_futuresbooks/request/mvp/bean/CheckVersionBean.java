package com.dalbetra.cxx_futuresbooks.request.mvp.bean;

/**
 * Reply of the version check and of the base-URL check: {"data":{"status":int,"url":string}}.
 * Not a BaseObjectBean, so RequestSubscribe passes every parsed reply to onSuccess.
 */
@SuppressWarnings("all")
public class CheckVersionBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 1 opens url in the web page; any other value goes to the home screen.
         */
        private int status;
        private String url;

        public int getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }
    }
}

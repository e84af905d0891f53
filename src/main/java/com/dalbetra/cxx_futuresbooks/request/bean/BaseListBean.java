package com.dalbetra.cxx_futuresbooks.request.bean;

import java.util.List;

/**
 * One page of a list reply: {"list":[...],"currentPage":int,"hasMore":bool}; currentPage is
 * 1-based.
 */
@SuppressWarnings("all")
public class BaseListBean<T> {
    private List<T> list;
    private int currentPage;
    private boolean hasMore;

    public List<T> getList() {
        return list;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}

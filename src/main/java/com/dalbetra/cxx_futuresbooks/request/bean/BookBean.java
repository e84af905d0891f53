/*
 * Holds one book's column values, set once by the constructor. Only collect and selectDelete
 * change afterwards, through their setters.
 */
package com.dalbetra.cxx_futuresbooks.request.bean;

/**
 * Row of the local book table, built by BookMode. collect is 1 when collected, 0 when not;
 * selectDelete is UI state of the collection screen only.
 */
@SuppressWarnings("all")
public class BookBean {
    private int id;
    private String name;
    private String recommend;
    private String intro;
    private String author;
    private String author_intro;
    private String publisher;
    private double price;
    private int read_count;
    /**
     * The only column with a setter, so a row's collect state can change in place without building
     * a new bean.
     */
    private int collect;
    private String catalogue;
    private String cover;
    /**
     * Not a constructor argument, so every new instance starts unselected (false).
     */
    private boolean selectDelete;

    /**
     * Arguments are positional: swapping two String columns, such as intro and author_intro, still
     * compiles but mislabels both, so callers must keep this order.
     */
    public BookBean(int id, String name, String recommend, String intro, String author, String author_intro,
                    String publisher, double price, int read_count, int collect, String catalogue, String cover) {
        this.id = id;
        this.name = name;
        this.recommend = recommend;
        this.intro = intro;
        this.author = author;
        this.author_intro = author_intro;
        this.publisher = publisher;
        this.price = price;
        this.read_count = read_count;
        this.collect = collect;
        this.catalogue = catalogue;
        this.cover = cover;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getIntro() {
        return intro;
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthor_intro() {
        return author_intro;
    }

    public String getPublisher() {
        return publisher;
    }

    public int getRead_count() {
        return read_count;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public String getCatalogue() {
        return catalogue;
    }

    public String getCover() {
        return cover;
    }

    public boolean isSelectDelete() {
        return selectDelete;
    }

    public void setSelectDelete(boolean selectDelete) {
        this.selectDelete = selectDelete;
    }
}

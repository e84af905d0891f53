/*
 * Describes one entry in a question list. It is either a counted question set, whose category text
 * comes from an int code, or a chapter group carrying its ChapterBean list.
 */
package com.dalbetra.cxx_futuresbooks.request.bean.exma;

import java.util.List;

@SuppressWarnings("all")
public class QuestionListBean {
    /**
     * CHAPTER is shared by the class, while HISTORY and SIMULATION are per-instance fields that
     * start with the same fixed text in every bean.
     */
    public static String CHAPTER = "CHAPTER";
    public String HISTORY = "HISTORY";
    public String SIMULATION = "SIMULATION";

    public boolean isSelected = false;
    public int id;
    public long count;
    public String typeName;
    public List<ChapterBean> chapterList;
    public long answerCount;
    public String title;

    public QuestionListBean() {

    }
    /**
     * typeName is derived from the int code through disposeType. For example, type 1 gives
     * HISTORY.
     */
    public QuestionListBean(int id, String title, long count, long answerCount, int type) {
        this.id = id;
        this.count = count;
        this.answerCount = answerCount;
        this.title = title;
        this.typeName = disposeType(type);
    }

    /**
     * Chapter groups always get the CHAPTER category, and their count and answerCount stay 0.
     */
    public QuestionListBean(int id, String title, List<ChapterBean> chapterList) {
        this.id = id;
        this.title = title;
        this.chapterList = chapterList;
        this.typeName = CHAPTER;
    }

    /**
     * Only sets the selection flag. Every other field keeps its default, so typeName and title
     * stay null.
     */
    public QuestionListBean(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * CHAPTER is not printed here because it is static.
     */
    @Override
    public String toString() {
        return "QuestionListBean{" +
                "HISTORY='" + HISTORY + '\'' +
                ", SIMULATION='" + SIMULATION + '\'' +
                ", id=" + id +
                ", count=" + count +
                ", typeName='" + typeName + '\'' +
                ", chapterList=" + chapterList +
                ", answerCount=" + answerCount +
                ", title='" + title + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }

    /**
     * Code 0 gives CHAPTER and 1 gives HISTORY. Any other code, such as 2 or -5, falls through to
     * SIMULATION.
     */
    private String disposeType(int type) {
        return type == 0 ? CHAPTER : type == 1 ? HISTORY : SIMULATION;
    }
}

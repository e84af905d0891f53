/*
 * Holds one chapter: its own id, the id of the exam it belongs to, and its title.
 */
package com.dalbetra.cxx_futuresbooks.request.bean.exma;

public class ChapterBean {
    public ChapterBean(int id, int exam_id, String title) {
        this.exam_id = exam_id;
        this.title = title;
        this.id = id;
    }
    public int id;
    public int exam_id;
    public String title;
}

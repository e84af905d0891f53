/*
 * Pairs an exam id with a score string. It also has a history_score that the constructor leaves
 * null until it is set directly.
 */
package com.dalbetra.cxx_futuresbooks.request.bean.exma;

@SuppressWarnings("all")
public class ExamScoreBean {

    public int exam_id;
    public String score;

    @Override
    public String toString() {
        return "ExamScoreBean{" +
                "exam_id=" + exam_id +
                ", score='" + score + '\'' +
                ", history_score='" + history_score + '\'' +
                '}';
    }

    public String history_score;

    public ExamScoreBean(int exam_id, String score) {
        this.exam_id = exam_id;
        this.score = score;
    }
}

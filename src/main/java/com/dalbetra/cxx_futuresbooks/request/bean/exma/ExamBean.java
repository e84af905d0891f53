/*
 * Serializable holder for one exam question. It carries the question text and type, the correct
 * answer and the user's answer, an explanation, and the list of answer choices that can be offered
 * for it.
 */
package com.dalbetra.cxx_futuresbooks.request.bean.exma;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("all")
public class ExamBean implements Serializable {
    public ExamBean(int id, String title, String type, String right_answer,
                    String explain, int exam_id, String my_answer,List<ExamAnswerBean> answerBeanList) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.right_answer = right_answer;
        this.explain = explain;
        this.exam_id = exam_id;
        this.my_answer = my_answer;
        this.answerBeanList = answerBeanList;
    }

    public int id;
    public String title;
    /**
     * The constructor does not set this, so it stays 0 until a caller assigns it.
     */
    public int index;
    public String type;
    public String my_answer;
    public String right_answer;
    public String explain;
    /**
     * The constructor does not touch this either, so every new bean starts at -1 (not yet judged).
     */
    public int isRight = -1;//对应正确错误（-1未判断，0错误，1正确）
    public int exam_id;
    public List<ExamAnswerBean> answerBeanList;//选择答案列表

    /**
     * isRight is left out of this text. Each answer choice prints in Object's default form, since
     * ExamAnswerBean defines no toString.
     */
    @Override
    public String toString() {
        return "ExamBean{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", index=" + index +
                ", type='" + type + '\'' +
                ", my_answer='" + my_answer + '\'' +
                ", right_answer='" + right_answer + '\'' +
                ", explain='" + explain + '\'' +
                ", exam_id=" + exam_id +
                ", answerBeanList=" + answerBeanList +
                '}';
    }
}

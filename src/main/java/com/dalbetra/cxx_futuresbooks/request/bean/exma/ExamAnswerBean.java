/*
 * Serializable holder for one answer choice of a problem, linked back to that problem by
 * problem_id, with a flag for whether the user has picked it.
 */
package com.dalbetra.cxx_futuresbooks.request.bean.exma;

import java.io.Serializable;

@SuppressWarnings("all")
public class ExamAnswerBean implements Serializable {
    public int id;
    public String value;
    public String answer;
    public int problem_id;
    public boolean isSelected;

    public ExamAnswerBean(int id, String value, String answer, int problem_id, boolean isSelected) {
        this.id = id;
        this.value = value;
        this.answer = answer;
        this.problem_id = problem_id;
        this.isSelected = isSelected;
    }
}

/*
 * Carries a count of questions and a count of answered ones, optionally labelled with a name.
 */
package com.dalbetra.cxx_futuresbooks.request.bean.exma;

@SuppressWarnings("all")
public class QuestionCountBean {
    /**
     * Watch the argument order: questionCount comes first here but last in the three-argument
     * constructor. The name stays null with this one.
     */
    public QuestionCountBean(long questionCount, long answerCount) {
        this.answerCount = answerCount;
        this.questionCount = questionCount;
    }

    public String name;
    public long answerCount;
    public long questionCount;

    @Override
    public String toString() {
        return "QuestionCountBean{" +
                "name='" + name + '\'' +
                ", answerCount=" + answerCount +
                ", questionCount=" + questionCount +
                '}';
    }

    public QuestionCountBean(String name, long answerCount, long questionCount) {
        this.name = name;
        this.answerCount = answerCount;
        this.questionCount = questionCount;
    }
}

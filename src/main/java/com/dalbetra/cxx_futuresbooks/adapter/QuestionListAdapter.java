/*
 * Binds question-list items in one of two modes, fixed at construction. When isShowQuestion is
 * false, a row shows the exam title and question count. When it is true, a row shows the title
 * plus either a chapter count for chapter items or answered/total progress.
 */
package com.dalbetra.cxx_futuresbooks.adapter;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.request.bean.exma.QuestionListBean;

import java.util.List;

public class QuestionListAdapter extends BaseQuickAdapter<QuestionListBean, BaseViewHolder> {

    public boolean isShowQuestion = false;

    public QuestionListAdapter(int layoutResId, @Nullable List<QuestionListBean> data, boolean showQuestion) {
        super(layoutResId, data);
        this.isShowQuestion = showQuestion;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionListBean item) {
        QMUIRelativeLayout listBox = helper.getView(R.id.item_question_list_box);
        QMUIRelativeLayout startBox = helper.getView(R.id.item_question_list_start_box);

        // setGone shows a view when its flag is true, so each row has exactly one of the exam box
        // and the question box visible.
        helper.setGone(R.id.item_question_list_exam_box, !isShowQuestion)
                .setGone(R.id.item_question_list_question_box, isShowQuestion)
                .addOnClickListener(R.id.item_question_list_box);
        listBox.setRadius(ConvertUtils.dp2px(10));
        startBox.setRadius(ConvertUtils.dp2px(10));
        if (isShowQuestion) {
            helper.setText(R.id.item_question_list_question_title, item.title);
            // equals is called on typeName, so typeName must be non-null. For example, a chapter
            // item with three entries in chapterList reads "共3节测试" in blue.
            if (item.typeName.equals(QuestionListBean.CHAPTER)) {
                helper.setText(R.id.item_question_list_question_progress, "共" + item.chapterList.size() + "节测试").setTextColor(R.id.item_question_list_question_progress, mContext.getResources().getColor(R.color.colorBlue_5F7BFA));
            } else {
                // For example, answerCount 4 and count 10 read "完成进度  (4/10)".
                helper.setText(R.id.item_question_list_question_progress, "完成进度  (" + item.answerCount + "/" + item.count + ")");
            }
        } else {
            helper.setText(R.id.item_question_list_exam_title, item.title).setText(R.id.item_question_list_exam_count, "共" + item.count + "题");
        }

    }
}

/*
 * Renders one answer-card cell per ExamBean, labels it with its 1-based list position, and
 * registers taps on the cell box for the host's child-click listener.
 */
package com.dalbetra.cxx_futuresbooks.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.request.bean.exma.ExamBean;

import java.util.List;

public class AnswerCardAdapter extends BaseQuickAdapter<ExamBean, BaseViewHolder> {

    public AnswerCardAdapter( @LayoutRes int layoutResId, @Nullable List<ExamBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamBean item) {
        helper.setText(R.id.item_answer_card_text, "" + (helper.getPosition() + 1)).addOnClickListener(R.id.item_answer_card_box);
        // An isRight of 1 gets red text on the item_no_answer background. Otherwise an empty
        // my_answer picks the gray unanswered style and any other value picks the blue selected
        // style. my_answer must be non-null, since equals is called on it.
        if (item.isRight == 1) {
            helper.setTextColor(R.id.item_answer_card_text, mContext.getResources().getColor(R.color.colorRed_FF210A)).setBackgroundRes(R.id.item_answer_card_box, R.drawable.item_no_answer);
        } else {
            helper.setBackgroundRes(R.id.item_answer_card_box, item.my_answer.equals("") ? R.drawable.item_answer_card_n : R.drawable.item_answer_card_s).setTextColor(R.id.item_answer_card_text, mContext.getResources().getColor(item.my_answer.equals("") ? R.color.colorGray_999999 : R.color.colorBlue_5F7BFA));
        }
    }
}

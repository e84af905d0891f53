/*
 * Lists the answer options and tracks which are chosen. onSelection toggles the tapped option,
 * clearing the others first in single mode. It then rebuilds a comma-ended string of the chosen
 * values in list order and redraws all rows. convert only reads each item's isSelected flag.
 */
package com.dalbetra.cxx_futuresbooks.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.request.bean.exma.ExamAnswerBean;

import java.util.List;

public class QuestionDetailsAdapter extends BaseQuickAdapter<ExamAnswerBean, BaseViewHolder> {

    /**
     * Set by onSelection to the last tapped position, and -1 until the first tap.
     */
    public int mSelectedPosition = -1;
    public boolean mSingleSelection = true;

    public StringBuilder mAnswerBuilder = new StringBuilder();

    public QuestionDetailsAdapter(int layoutResId, @Nullable List<ExamAnswerBean> data) {
        super(layoutResId, data);

        // Keeps the same list the base adapter shows, so flags changed in onSelection appear on
        // the next bind; onSelection needs this list to be non-null.
        this.data = data;
    }

    private List<ExamAnswerBean> data;

    public QuestionDetailsAdapter(int layoutResId, @Nullable List<ExamAnswerBean> data, boolean single) {
        super(layoutResId, data);

        this.data = data;
        this.mSingleSelection = single;
    }

    /**
     * Drops the trailing comma; with nothing selected the answer is empty.
     */
    public String getAnswer() {
        return mAnswerBuilder.toString().replaceAll(",$", "");
    }

    public void onSelection(int position) {
        this.mSelectedPosition = position;

        mAnswerBuilder.delete(0, mAnswerBuilder.length());
        // In single mode every flag clears before the toggle, so tapping the already chosen option
        // sets it true again and it stays chosen; in multi mode the same tap deselects it.
        if (mSingleSelection) {
            for (ExamAnswerBean item : data) {
                item.isSelected = false;
            }
        }
        data.get(position).isSelected = !data.get(position).isSelected;

        // Values join in list order, not tap order: choosing item 2 and then item 0 gives value0 +
        // "," + value2 + ",", and getAnswer trims the last comma.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelected) {
                mAnswerBuilder.append(data.get(i).value + ",");
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamAnswerBean item) {
        helper.addOnClickListener(R.id.item_question_details_box)
                .setText(R.id.item_question_details_answer, item.value + "、" + item.answer)
                .setBackgroundRes(R.id.item_question_details_select_view, item.isSelected ? R.drawable.item_question_details_select_s : R.drawable.item_question_details_select_n);

    }
}

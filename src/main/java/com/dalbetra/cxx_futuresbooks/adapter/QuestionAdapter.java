/*
 * Binds question items into cards, each with a title, a rounded, shadowed and bordered card style,
 * and difficulty marks chosen from the row position rather than from the item. Every style call
 * repeats on each bind, so a recycled card takes on this row's look.
 */
package com.dalbetra.cxx_futuresbooks.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.request.bean.exma.QuestionListBean;

import java.util.List;

public class QuestionAdapter extends BaseQuickAdapter<QuestionListBean, BaseViewHolder> {


    public QuestionAdapter(int layoutResId, @Nullable List<QuestionListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionListBean item) {
        helper.setText(R.id.item_question_name, item.title)
                .addOnClickListener(R.id.item_question_box);
        // The card is read as a QMUILinearLayout, so the layout must use that type for this id or
        // the assignment fails with a cast error.
        QMUILinearLayout linearLayout = helper.getView(R.id.item_question_box);
        // dp2px turns 5 dp into pixels for the screen density, so the corners keep the same size
        // across devices.
        linearLayout.setRadius(ConvertUtils.dp2px(5));
        linearLayout.setShadowAlpha(10);
        linearLayout.setBorderWidth(1);
        linearLayout.setBorderColor(mContext.getResources().getColor(R.color.colorGray_DADADA));

        // These views are held because the branches below set their backgrounds directly, after
        // the helper has reset all three by id.
        ImageView difficultyThree = helper.getView(R.id.item_question_difficulty_three);
        ImageView difficultyFour = helper.getView(R.id.item_question_difficulty_four);
        ImageView difficultyFive = helper.getView(R.id.item_question_difficulty_five);

        // All three icons start lit, as a recycled view may carry earlier marks. Positions 2–3 then
        // mark one icon, 4 marks two, 5 marks three; positions 0, 1 and above 5 mark none.
        helper.setBackgroundRes(R.id.item_question_difficulty_three, R.mipmap.ic_difficulty_s)
                .setBackgroundRes(R.id.item_question_difficulty_four, R.mipmap.ic_difficulty_s)
                .setBackgroundRes(R.id.item_question_difficulty_five, R.mipmap.ic_difficulty_s);
        // The marks depend only on the holder position, so inserting or moving items changes which
        // difficulty a question shows.
        if (helper.getPosition() == 2 || helper.getPosition() == 3) {
            difficultyFive.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_difficulty_n));
        } else if (helper.getPosition() == 4) {
            difficultyFive.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_difficulty_n));
            difficultyFour.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_difficulty_n));
        } else if (helper.getPosition() == 5) {
            difficultyFive.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_difficulty_n));
            difficultyFour.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_difficulty_n));
            difficultyThree.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_difficulty_n));
        }
    }
}

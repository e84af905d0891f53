/*
 * Draws exercise category cards. The title, count text, background and accent color are chosen by
 * list position, and a disabled SeekBar shows each QuestionCountBean's answered share. The shadow
 * and radius set-up is repeated on every bind, because holders are recycled.
 */
package com.dalbetra.cxx_futuresbooks.adapter;

import android.graphics.Color;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.request.bean.exma.QuestionCountBean;

import java.util.List;

public class ExerciseAdapter extends BaseQuickAdapter<QuestionCountBean, BaseViewHolder> {


    public ExerciseAdapter(@LayoutRes int layoutResId, @Nullable List<QuestionCountBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionCountBean item) {
        helper.addOnClickListener(R.id.item_exercise_box);
        QMUIRelativeLayout box = helper.getView(R.id.item_exercise_box);
        QMUIRelativeLayout startBox = helper.getView(R.id.item_exercise_start_box);
        TextView startText = helper.getView(R.id.item_exercise_start_text);
        SeekBar seekBar = helper.getView(R.id.item_exercise_seek_bar);
        box.setRadius(30);
        box.setShadowColor(Color.GRAY);
        box.setShadowElevation(8);
        box.setShadowAlpha(0.5f);
        // Turning off click, enable and focus makes the bar display-only, so a user cannot drag
        // it.
        seekBar.setClickable(false);
        seekBar.setEnabled(false);
        seekBar.setSelected(false);
        seekBar.setFocusable(false);
        startBox.setRadius(50);
        // Position 1 gets the history style in blue and position 2 the exam style in purple.
        // Position 0 and any position above 2 get the chapter style in orange. The count labels
        // are fixed text, not taken from item.
        if (helper.getPosition() == 1) {
            helper.setText(R.id.item_exercise_title, mContext.getResources().getString(R.string.history_question)).setText(R.id.item_exercise_count, "共十五套");
            box.setBackgroundResource(R.mipmap.ic_question_bg_02);
            startBox.setShadowColor(mContext.getResources().getColor(R.color.colorBlue));
            startText.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
        } else if (helper.getPosition() == 2) {
            helper.setText(R.id.item_exercise_title, mContext.getResources().getString(R.string.exam)).setText(R.id.item_exercise_count, "共七套");
            box.setBackgroundResource(R.mipmap.ic_question_bg_03);
            startBox.setShadowColor(mContext.getResources().getColor(R.color.colorPurple_B974FE));
            startText.setTextColor(mContext.getResources().getColor(R.color.colorPurple_B974FE));
        } else {
            helper.setText(R.id.item_exercise_title, mContext.getResources().getString(R.string.chapter_question)).setText(R.id.item_exercise_count, "共十章");
            box.setBackgroundResource(R.mipmap.ic_question_bg_01);
            startBox.setShadowColor(mContext.getResources().getColor(R.color.colorOrange_FA7C3A));
            startText.setTextColor(mContext.getResources().getColor(R.color.colorOrange_FA7C3A));
        }
        startBox.setShadowElevation(10);
        startBox.setShadowAlpha(0.5f);
        // The ratio is computed in float before scaling: 12 answered of 40 gives 0.3, times 100,
        // which is 30. With 0 of 0 the division gives NaN, which the int cast turns into 0.
        seekBar.setProgress((int) (((float) item.answerCount / item.questionCount) * 100));
    }
}

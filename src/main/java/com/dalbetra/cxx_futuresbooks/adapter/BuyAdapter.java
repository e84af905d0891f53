/*
 * Shows a list of strings. The first row shows only the left box and ignores its string, and every
 * later row hides the left box and puts its string in the right box.
 */
package com.dalbetra.cxx_futuresbooks.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalbetra.cxx_futuresbooks.R;

import java.util.List;

public class BuyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BuyAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        LinearLayout leftBox = helper.getView(R.id.item_buy_left_box);
        LinearLayout rightBox = helper.getView(R.id.item_buy_right_box);
        // Each branch sets the visibility of both boxes, because a recycled holder keeps whatever
        // the previous row left.
        if (helper.getPosition() == 0) {
            rightBox.setVisibility(View.GONE);
            leftBox.setVisibility(View.VISIBLE);
        } else {
            rightBox.setVisibility(View.VISIBLE);
            leftBox.setVisibility(View.GONE);
            helper.setText(R.id.item_buy_right_desc, item);
        }
    }
}

package com.dalbetra.cxx_futuresbooks.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.request.bean.UserBean;
import com.dalbetra.cxx_futuresbooks.utils.GlideEngine;

import java.util.List;

/**
 * Account list where the first row (the current account) shows the img view and others hide it.
 */
public class UserAccountAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {

    public UserAccountAdapter(int layoutResId, @Nullable List<UserBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        // setGone with true shows the view, so only position 0 has it shown.
        helper.setGone(R.id.item_change_account_s_img, helper.getPosition() == 0)
                .addOnClickListener(R.id.item_change_account_box)
                .setText(R.id.item_change_account_nick_name, item.getNickName());

        GlideEngine.createGlideEngine().loadCircleHeadImage(mContext, item.getHead(), helper.getView(R.id.item_change_account_header_img));
    }

}

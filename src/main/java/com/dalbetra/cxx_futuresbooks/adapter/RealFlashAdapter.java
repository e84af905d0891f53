/*
 * Binds TalkBean items into a flash row with the same view ids as HotAdapter, but without the hot
 * icon and with the browse count in the count line. Clicks on the row and on its close box go to
 * the adapter's child-click listener.
 */
package com.dalbetra.cxx_futuresbooks.adapter;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.request.bean.TalkBean;
import com.dalbetra.cxx_futuresbooks.utils.GlideEngine;
import com.dalbetra.cxx_futuresbooks.utils.Utils;

import java.util.List;

public class RealFlashAdapter extends BaseQuickAdapter<TalkBean, BaseViewHolder> {

    public RealFlashAdapter(int layoutResId, @Nullable List<TalkBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TalkBean item) {
        // The count line is the publish time as HH:mm, a middle dot, the browser count run through
        // Utils.formatNum, and a fixed suffix.
        helper.addOnClickListener(R.id.item_real_flash, R.id.item_real_flash_time_close_box)
                .setText(R.id.item_real_flash_time_look_count, TimeUtils.millis2String(item.getPublishTime(), "HH:mm") + " · " + Utils.formatNum(String.valueOf(item.getBrowserCount())) + "人看过")
                .setText(R.id.item_real_flash_title, item.getContent());
        GlideEngine.createGlideEngine().loadRoundImage(mContext, item.getPicture(), helper.getView(R.id.item_real_flash_image), 5);
    }
}

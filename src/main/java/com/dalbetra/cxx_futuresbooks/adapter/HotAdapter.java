/*
 * Binds NewsBean items into a flash-news row: a time and count line, the content as title, a
 * rounded picture, and a hot icon on the first two rows. convert runs for each bound row and reads
 * mContext from the base adapter. Clicks on the row and on its close box go to the adapter's
 * child-click listener.
 */
package com.dalbetra.cxx_futuresbooks.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.request.mvp.bean.NewsBean;
import com.dalbetra.cxx_futuresbooks.utils.GlideEngine;
import com.dalbetra.cxx_futuresbooks.utils.Utils;

import java.util.List;

public class HotAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {

    public HotAdapter(int layoutResId, @Nullable List<NewsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean item) {
        TextView itemRealFlashTitle = helper.getView(R.id.item_real_flash_title);
        // The count line joins the publish time as HH:mm, a middle dot, the item id run through
        // Utils.formatNum, and a fixed suffix, in that order.
        helper.addOnClickListener(R.id.item_real_flash, R.id.item_real_flash_time_close_box)
                .setText(R.id.item_real_flash_time_look_count, TimeUtils.millis2String(item.getPublishTime(), "HH:mm") + " · " + Utils.formatNum(String.valueOf(item.getId())) + "人看过")
                .setText(R.id.item_real_flash_title, item.getContent());
        // Only adapter positions 0 and 1 get the hot icon; later rows clear it, as their view may
        // be recycled from one of the first two.
        if (helper.getPosition() <= 1) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_hot);

            // setCompoundDrawables draws nothing for a drawable without bounds, so its bounds are
            // first set to its own minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            itemRealFlashTitle.setCompoundDrawables(drawable, null, null, null);
        } else {
            itemRealFlashTitle.setCompoundDrawables(null, null, null, null);
        }
        GlideEngine.createGlideEngine().loadRoundImage(mContext, item.getPicture(), helper.getView(R.id.item_real_flash_image), 5);
    }


}

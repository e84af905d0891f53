/*
 * Binds news items as rows whose content collapses to three lines with an ellipsis unless the item
 * is marked open. openContext sets that flag on the item in the adapter's list, and convert reads
 * it on the next bind.
 */
package com.dalbetra.cxx_futuresbooks.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.request.mvp.bean.NewsBean;

import java.util.List;

public class RealTimeAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {


    public RealTimeAdapter(int layoutResId, @Nullable List<NewsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean item) {
        helper.addOnClickListener(R.id.item_real_time_box);
        helper.setText(R.id.item_real_time, TimeUtils.millis2String(item.getPublishTime(), "HH:mm"))
                .setText(R.id.item_real_time_context, item.getContent())
                .setText(R.id.item_real_time_title, item.getTitle());

        TextView textView = helper.getView(R.id.item_real_time_context);
        // Both settings are written on every bind because a recycled TextView keeps the last row's
        // values; open rows lift the limit to Integer.MAX_VALUE lines with no ellipsis.
        textView.setEllipsize(item.isOpen() ? null : TextUtils.TruncateAt.END);
        textView.setMaxLines(item.isOpen() ? Integer.MAX_VALUE : 3);

    }

    public void openContext(boolean isOpen, int position) {
        // The position indexes mData directly, so a position outside the list throws
        // IndexOutOfBoundsException.
        final NewsBean bean = mData.get(position);

        bean.setOpen(isOpen);

        notifyItemChanged(position, bean);
        notifyDataSetChanged();
    }
}

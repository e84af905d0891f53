/*
 * Binds collected BookBean items as shadowed, rounded covers with names, and puts every row into a
 * delete-selection mode when setShowDelete is called.
 */
package com.dalbetra.cxx_futuresbooks.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.request.bean.BookBean;
import com.dalbetra.cxx_futuresbooks.utils.GlideEngine;

import java.util.List;

public class CollectAdapter extends BaseQuickAdapter<BookBean, BaseViewHolder> {
    private boolean showDelete = false;

    public CollectAdapter(@LayoutRes int layoutResId, @Nullable List<BookBean> data) {
        super(layoutResId, data);
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    /**
     * Redraws all rows so each checkbox appears or hides together with the mode.
     */
    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, BookBean item) {
        QMUIRelativeLayout coverBox = helper.getView(R.id.collect_cover_box);
        coverBox.setRadius(ConvertUtils.dp2px(5));
        coverBox.setShadowColor(mContext.getResources().getColor(R.color.colorGray));
        coverBox.setShadowElevation(ConvertUtils.dp2px(5));
        coverBox.setShadowAlpha(3);
        CheckBox checkBox = helper.getView(R.id.collect_check_box);
        checkBox.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        // Tap and long press are both registered on the same box, so the host handles them through
        // separate listeners.
        helper.addOnClickListener(R.id.collect_box).addOnLongClickListener(R.id.collect_box).setText(R.id.item_collect_name, item.getName());
        GlideEngine.createGlideEngine().loadRoundImage(mContext, item.getCover(), helper.getView(R.id.item_collect_cover), 5);
        // The checkbox takes its state from isSelectDelete only in delete mode. While hidden, it
        // keeps whatever state a recycled holder had.
        if (showDelete) {
            checkBox.setChecked(item.isSelectDelete());
        }
    }
}

/*
 * Binds BookBean rows in one of two layouts chosen by isRecommend. The recommended layout is a
 * card with a shadowed cover, a collect toggle and the publisher. The plain layout is a rounded
 * row with labelled author and publisher. Both load the cover through GlideEngine with a corner
 * radius of 5 and show the read count formatted by Utils.formatNum, followed by a fixed suffix.
 */
package com.dalbetra.cxx_futuresbooks.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.request.bean.BookBean;
import com.dalbetra.cxx_futuresbooks.utils.GlideEngine;
import com.dalbetra.cxx_futuresbooks.utils.Utils;

import java.util.List;

public class BooksAdapter extends BaseQuickAdapter<BookBean, BaseViewHolder> {
    /**
     * The layout resource passed to the constructor must contain the view ids read by the branch
     * this flag selects.
     */
    public boolean isRecommend = false;

    public BooksAdapter(@LayoutRes int layoutResId, @Nullable List<BookBean> data) {
        super(layoutResId, data);
        this.isRecommend = false;
    }

    public BooksAdapter(@LayoutRes int layoutResId, @Nullable List<BookBean> data, boolean isRecommend) {
        super(layoutResId, data);
        this.isRecommend = isRecommend;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookBean item) {
        // The card and its collect box are registered separately so the host can tell a book tap
        // from a collect tap. A collect of 1 shows ic_collect_s and any other value ic_collect_n.
        if (isRecommend) {
            QMUIRelativeLayout imageBox = helper.getView(R.id.item_recommend_books_image_box);
            imageBox.setRadius(ConvertUtils.dp2px(5));
            imageBox.setShadowColor(mContext.getResources().getColor(R.color.colorGray));
            imageBox.setShadowElevation(ConvertUtils.dp2px(5));
            imageBox.setShadowAlpha(3);
            helper.addOnClickListener(R.id.item_recommend_books_box, R.id.item_recommend_book_collect_box);
            GlideEngine.createGlideEngine().loadRoundImage(mContext, item.getCover(), helper.getView(R.id.item_recommend_books_cover), 5);
            helper.setText(R.id.item_recommend_books_name, item.getName()).setBackgroundRes(R.id.item_recommend_book_collect, item.getCollect() == 1 ? R.mipmap.ic_collect_s : R.mipmap.ic_collect_n).setText(R.id.item_recommend_books_read_count, Utils.formatNum(String.valueOf(item.getRead_count())) + "人阅读").setText(R.id.item_recommend_books_publisher, item.getPublisher());
        } else {
            ((QMUILinearLayout) helper.getView(R.id.item_books_box)).setRadius(ConvertUtils.dp2px(5));
            // Plain rows register only the whole box as clickable, and they prefix author and
            // publisher with localized labels and a colon.
            helper.addOnClickListener(R.id.item_books_box);
            GlideEngine.createGlideEngine().loadRoundImage(mContext, item.getCover(), helper.getView(R.id.item_books_cover), 5);
            helper.setText(R.id.item_books_author, mContext.getResources().getString(R.string.author) + ":" + item.getAuthor()).setText(R.id.item_books_name, item.getName()).setText(R.id.item_books_read_count, Utils.formatNum(String.valueOf(item.getRead_count())) + "人阅读").setText(R.id.item_books_publisher, mContext.getResources().getString(R.string.publisher) + ":" + item.getPublisher());
        }
    }
}

// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): BaseViewHolder,
// the row holder with cached view look-ups, chained setters and child click wiring.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    /**
     * The adapter that created this holder; its child listeners are read at click time.
     */
    BaseQuickAdapter mAdapter;

    public BaseViewHolder(@NonNull View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(@IdRes int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }

    public BaseViewHolder setText(@IdRes int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setTextColor(@IdRes int viewId, @ColorInt int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public BaseViewHolder setBackgroundRes(@IdRes int viewId, @DrawableRes int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    /**
     * As in 2.x: true shows the view, false makes it GONE.
     */
    public BaseViewHolder setGone(@IdRes int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * A click on any of these views goes to the adapter's item-child click listener.
     */
    public BaseViewHolder addOnClickListener(@IdRes int... viewIds) {
        for (int id : viewIds) {
            View view = getView(id);
            view.setOnClickListener(v -> {
                BaseQuickAdapter.OnItemChildClickListener listener =
                        mAdapter == null ? null : mAdapter.getOnItemChildClickListener();
                if (listener != null) {
                    listener.onItemChildClick(mAdapter, v, getClickPosition());
                }
            });
        }
        return this;
    }

    /**
     * A long click on any of these views goes to the adapter's item-child long-click listener,
     * whose result says whether the touch is consumed.
     */
    public BaseViewHolder addOnLongClickListener(@IdRes int... viewIds) {
        for (int id : viewIds) {
            View view = getView(id);
            view.setOnLongClickListener(v -> {
                BaseQuickAdapter.OnItemChildLongClickListener listener =
                        mAdapter == null ? null : mAdapter.getOnItemChildLongClickListener();
                return listener != null && listener.onItemChildLongClick(mAdapter, v, getClickPosition());
            });
        }
        return this;
    }

    /**
     * The data position of this row: the layout position without the header row.
     */
    private int getClickPosition() {
        int position = getLayoutPosition() - mAdapter.getHeaderLayoutCount();
        return Math.max(position, 0);
    }
}

package com.dalbetra.cxx_futuresbooks.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.adapter.RealFlashAdapter;
import com.dalbetra.cxx_futuresbooks.request.base.BaseObjectBean;
import com.dalbetra.cxx_futuresbooks.request.bean.BaseListBean;
import com.dalbetra.cxx_futuresbooks.request.bean.TalkBean;
import com.dalbetra.cxx_futuresbooks.request.mvp.talk.TalkContract;
import com.dalbetra.cxx_futuresbooks.request.mvp.talk.TalkPresenter;
import com.dalbetra.cxx_futuresbooks.utils.GlideEngine;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.winks.utils.base.BaseMVPActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部实时资讯: the whole paged real-flash feed that IndexFragment previews.
 */
public class AllRealTimeActivity extends BaseMVPActivity<TalkPresenter> implements TalkContract.view, OnRefreshLoadMoreListener {

    @BindView(R.id.top_nav_bar_title)
    TextView mNavBarTitle;
    @BindView(R.id.all_real_time_smart_refresh)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.all_real_time_recycler_view)
    RecyclerView mRecyclerView;

    private final List<TalkBean> mTalkList = new ArrayList<>();
    private RealFlashAdapter mRealFlashAdapter;
    /**
     * From the last talk reply; load-more only toasts while it is false.
     */
    private boolean isHasMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_all_real_time;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    protected TalkPresenter createPresenter() {
        return new TalkPresenter();
    }

    @Override
    protected void initView() {
        mNavBarTitle.setText(getResources().getString(R.string.real_time));
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRealFlashAdapter = new RealFlashAdapter(R.layout.item_real_flash, mTalkList);
        mRealFlashAdapter.setEmptyView(emptyView());
        mRealFlashAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The close box only removes the row here; a refresh brings it back.
            if (view.getId() == R.id.item_real_flash_time_close_box) {
                mTalkList.remove(position);
                mRealFlashAdapter.notifyItemRemoved(position);
            } else {
                TalkDetailsActivity.startActivity(this, GsonUtils.toJson(mTalkList.get(position)), false);
            }
        });
        mRecyclerView.setAdapter(mRealFlashAdapter);
        mPresenter.getRecommendTalkData(true);
    }

    private View emptyView() {
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null);
        TextView textView = emptyView.findViewById(R.id.empty_text);
        ImageView imageView = emptyView.findViewById(R.id.empty_image_view);
        GlideEngine.createGlideEngine().loadImages(mContext, getResources().getDrawable(R.mipmap.ic_empty_img), imageView);
        textView.setText(getResources().getString(R.string.no_real_time_data));
        return emptyView;
    }

    @OnClick(R.id.top_nav_bar_back_box)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onSuccess(BaseObjectBean<BaseListBean<TalkBean>> result) {
        // null is a server error: keep what is shown.
        if (result == null || result.getData() == null) {
            return;
        }
        isHasMore = result.getData().isHasMore();
        if (result.getData().getCurrentPage() == 1) {
            mTalkList.clear();
        }
        if (result.getData().getList() != null) {
            mTalkList.addAll(result.getData().getList());
        }
        if (mRealFlashAdapter != null) {
            mRealFlashAdapter.setNewData(mTalkList);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onError(Object o) {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!isHasMore) {
            ToastUtils.showShort(getResources().getString(R.string.no_load_data));
            refreshLayout.finishLoadMore();
        } else {
            mPresenter.getRecommendTalkData(false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getRecommendTalkData(true);
    }
}

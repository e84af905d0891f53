/*
 * Shows a paged news list in one of two modes, hot or real-time, chosen by the type code that
 * newInstance stores and onCreate reads back. Only the adapter for that mode is built, and it
 * wraps mListNewsBean, which onSuccess fills from NewsPresenter responses. lazyLoadShow builds
 * that adapter and makes the first request. Pull-to-refresh and load-more both go through
 * requestData, and hideLoading closes whichever indicator each gesture last handed in. requestData
 * does nothing until createPresenter has set mNewsPresenter.
 */
package com.dalbetra.cxx_futuresbooks.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.activity.LoginActivity;
import com.dalbetra.cxx_futuresbooks.activity.SearchActivity;
import com.dalbetra.cxx_futuresbooks.activity.TalkDetailsActivity;
import com.dalbetra.cxx_futuresbooks.adapter.HotAdapter;
import com.dalbetra.cxx_futuresbooks.adapter.RealTimeAdapter;
import com.dalbetra.cxx_futuresbooks.request.base.BaseObjectBean;
import com.dalbetra.cxx_futuresbooks.request.bean.BaseListBean;
import com.dalbetra.cxx_futuresbooks.request.mvp.bean.NewsBean;
import com.dalbetra.cxx_futuresbooks.request.mvp.news.NewsContract;
import com.dalbetra.cxx_futuresbooks.request.mvp.news.NewsPresenter;
import com.dalbetra.cxx_futuresbooks.utils.GlideEngine;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.winks.utils.base.BaseMVPFragment;
import com.winks.utils.base.MultiplePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @package: com.dalbetra.cxx_futuresbooks.fragment
 * @description: 资讯模块
 */
public class InformationFragment extends BaseMVPFragment<MultiplePresenter> implements NewsContract.view, OnRefreshLoadMoreListener {

    /**
     * Bundle key under which newInstance stores the type code and onCreate reads it back.
     */
    private static final String TYPE_CODE = "type_code";

    /**
     * Values for mTypeCode; onSuccess and lazyLoadShow compare against INFORMATION_HOT, so
     * anything else is treated as real-time.
     */
    public static final int INFORMATION_HOT = 1;
    public static final int INFORMATION_REAL_TIME = 2;

    @BindView(R.id.information_title)
    TextView mInformationTitle;

    @BindView(R.id.layout_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.layout_smart_refresh)
    SmartRefreshLayout mSmartRefresh;

    /**
     * Only the adapter for mTypeCode is ever created and the other stays null, which is why
     * onSuccess checks before using either.
     */
    private HotAdapter mHotAdapter;
    private NewsPresenter mNewsPresenter;
    private RealTimeAdapter mRealTimeAdapter;

    private int mTypeCode;

    /**
     * This list is passed to the adapter's constructor and again to setNewData after each
     * response; deleteInformation and onSuccess change it in place.
     */
    private List<NewsBean> mListNewsBean = new ArrayList<>();

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_information;
    }

    @Override
    protected void lazyLoadShow() {

        // One listener covers both gestures, so onRefresh and onLoadMore below receive the layout
        // they report through.
        mSmartRefresh.setOnRefreshLoadMoreListener(this);

        mStatusBarTopView.setBackgroundColor(getResources().getColor(R.color.colorBlue));

        mInformationTitle.setText(getResources().getText(mTypeCode == INFORMATION_HOT ? R.string.hot : R.string.real_time));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        if (mTypeCode == INFORMATION_HOT) {
            setInformationHotData();
        } else {
            setInformationRealTimeData();
        }

        // The first load uses isRefresh true, the same path that pull-to-refresh takes.
        requestData(true);
    }

    /**
     * isRefresh is forwarded to NewsPresenter.getNewData, where the paging it implies is handled;
     * the call is skipped while mNewsPresenter is null.
     */
    private void requestData(boolean isRefresh) {
        if (mNewsPresenter != null) {
            mNewsPresenter.getNewData(isRefresh);
        }
    }

    private void setInformationRealTimeData() {
        mRealTimeAdapter = new RealTimeAdapter(R.layout.item_real_time, mListNewsBean);
        mRealTimeAdapter.setEmptyView(emptyView(true));
        // Any child click sets the row's open state to the negation of that NewsBean's isOpen; the
        // click is dropped when LoginActivity.getUserData returns true.
        mRealTimeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (LoginActivity.getUserData(getActivity())) {
                return;
            }
            mRealTimeAdapter.openContext(!mListNewsBean.get(position).isOpen(), position);
        });

        // The header is inflated with no parent and sits above the rows.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_real_time_header, null);
        mRealTimeAdapter.addHeaderView(view);
        mRecyclerView.setAdapter(mRealTimeAdapter);
    }

    /**
     * Builds the placeholder the adapter shows when the list is empty; isRealTime picks the
     * message, true for real-time and false for hot.
     */
    private View emptyView(boolean isRealTime) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null);
        TextView textView = view.findViewById(R.id.empty_text);
        ImageView emptyImageView = view.findViewById(R.id.empty_image_view);

        GlideEngine.createGlideEngine().loadImages(mContext, getResources().getDrawable(R.mipmap.ic_empty_img), emptyImageView);

        textView.setText(getResources().getString(isRealTime ? R.string.no_real_time_data : R.string.no_hot_data));
        return view;
    }

    private void setInformationHotData() {
        mHotAdapter = new HotAdapter(R.layout.item_real_flash, mListNewsBean);
        mHotAdapter.setEmptyView(emptyView(false));
        // A tap on the close box removes the row, and any other child opens TalkDetailsActivity
        // with the row turned into JSON by GsonUtils; both are skipped when
        // LoginActivity.getUserData returns true.
        mHotAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (LoginActivity.getUserData(getActivity())) {
                return;
            }
            if (view.getId() == R.id.item_real_flash_time_close_box) {
                deleteInformation(position);
                return;
            }
            TalkDetailsActivity.startActivity(getActivity(), GsonUtils.toJson(mListNewsBean.get(position)), true);
        });
        mRecyclerView.setAdapter(mHotAdapter);
    }

    /**
     * Changes only the in-memory list, and notifyItemRemoved updates just that row; position must
     * be a valid index into mListNewsBean.
     */
    private void deleteInformation(int position) {

        mListNewsBean.remove(position);
        mHotAdapter.notifyItemRemoved(position);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt returns 0 when the key is absent, and 0 fails every INFORMATION_HOT check, so it
        // is shown as real-time.
        mTypeCode = getArguments().getInt(TYPE_CODE);
    }

    public static InformationFragment newInstance(int typeCode) {

        Bundle bundle = new Bundle();
        // The int is boxed and stored as Serializable, and Bundle.getInt in onCreate still reads
        // it back as an Integer.
        bundle.putSerializable(TYPE_CODE, typeCode);
        InformationFragment informationFragment = new InformationFragment();
        informationFragment.setArguments(bundle);
        return informationFragment;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onError(Object errorMsg) {

    }

    @Override
    public void onSuccess(BaseObjectBean<BaseListBean<NewsBean>> data) {
        if (data == null) {
            return;
        }
        if (data.getData() != null) {
            // The latest response's flag decides whether onLoadMore issues another request.
            isHasMore = data.getData().isHasMore();
            // Page 1 replaces the list and later pages append: a refresh returning page 1 with 10
            // items leaves 10, and then page 2 with 10 more leaves 20.
            if (data.getData().getCurrentPage() == 1) {
                mListNewsBean.clear();
            }
            mListNewsBean.addAll(data.getData().getList());
        }
        // Runs even when getData() is null, so the adapter is handed the list unchanged.
        if (mTypeCode == INFORMATION_HOT) {
            if (mHotAdapter != null) {
                mHotAdapter.setNewData(mListNewsBean);
            }
        } else {
            if (mRealTimeAdapter != null) {
                mRealTimeAdapter.setNewData(mListNewsBean);
            }
        }

    }

    @Override
    protected MultiplePresenter createPresenter() {
        // The NewsPresenter is kept in mNewsPresenter for requestData and is also registered with
        // the MultiplePresenter that the base class receives.
        MultiplePresenter presenter = new MultiplePresenter(this);
        mNewsPresenter = new NewsPresenter();
        presenter.addPresenter(mNewsPresenter);
        return presenter;
    }

    /**
     * False until a response sets it, so a load-more gesture before the first response only shows
     * the toast.
     */
    private boolean isHasMore;

    @Override
    public void hideLoading() {
        // Each indicator field is set only once its gesture has fired, so the null checks cover
        // the first load from lazyLoadShow.
        if (mLoadLayout != null) {
            mLoadLayout.finishLoadMore();
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }

    }

    /**
     * The layout from the latest load-more gesture, kept so hideLoading can finish it.
     */
    private RefreshLayout mLoadLayout;

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mLoadLayout = refreshLayout;
        if (isHasMore) {
            requestData(false);
        } else {
            // No further page: a toast is shown and the indicator is closed right away, since no
            // request is made whose response would close it.
            ToastUtils.showShort(getResources().getString(R.string.no_load_data));
            hideLoading();
        }
    }

    /**
     * The layout from the latest pull-to-refresh, kept so hideLoading can finish it.
     */
    private RefreshLayout mRefreshLayout;

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mRefreshLayout = refreshLayout;
        requestData(true);
    }

    @OnClick(R.id.index_header_bar_search_box)
    public void onViewClicked() {

        // The search screen opens only when LoginActivity.getUserData returns false.
        if (LoginActivity.getUserData(getActivity())) {
            return;
        }

        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    @Override
    protected void lazyLoadHide() {

    }
}

/*
 * Main screen with four pages (home, hot posts, real-time posts and the user's own page), each a
 * fragment in a pager driven by a bottom tab segment. initView builds the fragments and the tabs
 * in the same order, then links the segment to the pager. The screen opts into events, so
 * receiveStickyEvent can switch to the user's page when that event code arrives.
 */
package com.dalbetra.cxx_futuresbooks.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.fragment.IndexFragment;
import com.dalbetra.cxx_futuresbooks.fragment.InformationFragment;
import com.dalbetra.cxx_futuresbooks.fragment.MineFragment;
import com.winks.utils.adapter.FragmentAdapter;
import com.winks.utils.base.BaseActivity;
import com.winks.utils.event.Event;
import com.winks.utils.event.EventBusUtlis;
import com.winks.utils.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.main_view_pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.main_tab)
    QMUITabSegment mQMUITabSegment;

    private FragmentAdapter mFragmentAdapter;

    private QMUITabSegment.Tab mTabIndex;
    private QMUITabSegment.Tab mTabHot;
    private QMUITabSegment.Tab mTabMine;
    private QMUITabSegment.Tab mTabRealTime;

    /**
     * The order here fixes the page indexes: 0 home, 1 hot, 2 real time, 3 mine. The selectTab(3)
     * call in receiveStickyEvent relies on that order.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isRegisterEvenetBus() {
        return true;
    }

    @Override
    protected void initView() {
        mFragments.add(new IndexFragment());//首页
        // The hot and real-time pages are the same fragment class, set up by a different type
        // constant.
        mFragments.add(InformationFragment.newInstance(InformationFragment.INFORMATION_HOT));//热帖
        mFragments.add(InformationFragment.newInstance(InformationFragment.INFORMATION_REAL_TIME));//实时
        mFragments.add(new MineFragment());//我的
        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mFragmentAdapter);
        mViewPager.setScanScroll(false);

        mQMUITabSegment.setHasIndicator(false);
        mQMUITabSegment.setMode(QMUITabSegment.MODE_FIXED);
        mQMUITabSegment.setTabTextSize(QMUIDisplayHelper.sp2px(mContext, 11));
        mQMUITabSegment.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        mQMUITabSegment.setDefaultNormalColor(getResources().getColor(R.color.colorGray));
        mQMUITabSegment.setDefaultSelectedColor(getResources().getColor(R.color.colorBlue));

        // Each tab takes a normal icon, a selected icon and a label; all four tabs pass false as
        // the last argument.
        mTabIndex = new QMUITabSegment.Tab(getResources().getDrawable(R.mipmap.ic_index_n), getResources().getDrawable(R.mipmap.ic_index_s),
                getResources().getString(R.string.index), false);
        mTabHot = new QMUITabSegment.Tab(getResources().getDrawable(R.mipmap.ic_hot_n), getResources().getDrawable(R.mipmap.ic_hot_s),
                getResources().getString(R.string.hot), false);
        mTabRealTime = new QMUITabSegment.Tab(getResources().getDrawable(R.mipmap.ic_real_time_n), getResources().getDrawable(R.mipmap.ic_real_time_s),
                getResources().getString(R.string.real_time), false);
        mTabMine = new QMUITabSegment.Tab(getResources().getDrawable(R.mipmap.ic_mine_n), getResources().getDrawable(R.mipmap.ic_mine_s),
                getResources().getString(R.string.mine), false);

        // Tabs are added in the same order as mFragments, so tab n shows page n once the segment
        // is linked to the pager.
        mQMUITabSegment.addTab(mTabIndex);
        mQMUITabSegment.addTab(mTabHot);
        mQMUITabSegment.addTab(mTabRealTime);
        mQMUITabSegment.addTab(mTabMine);
        // A limit of 3 with four fragments keeps every page alive while the user switches tabs.
        mViewPager.setOffscreenPageLimit(mFragments.size() - 1);
        mQMUITabSegment.setupWithViewPager(mViewPager, false);
    }

    // -------------事件回调-----------------
    @Override
    protected void receiveStickyEvent(Event event) {
        super.receiveStickyEvent(event);
        // TYPE_USER switches to the mine tab, index 3; the null check covers events that arrive
        // before the views are bound.
        if (event.getCode() == IndexFragment.TYPE_USER) {//切换我的
            if (null != mQMUITabSegment)
                mQMUITabSegment.selectTab(3);
        }
        // The event is removed after handling, whatever its code.
        EventBusUtlis.removeStickyEvent(event);
    }
}

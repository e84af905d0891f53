/*
 * Hosts the three main pages, home, question and mine, in a view pager driven by a bottom QMUI tab
 * bar. It switches to the mine tab when a TYPE_USER sticky event arrives, and it opts into event
 * delivery through isRegisterEvenetBus. initView fills mFragments and the tabs in the same order,
 * so the fragment index, the tab index and the index passed to selectTab line up.
 */
package com.dalbetra.cxx_futuresbooks.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.fragment.HomeFragment;
import com.dalbetra.cxx_futuresbooks.fragment.MineFragment;
import com.dalbetra.cxx_futuresbooks.fragment.QuestionFragment;
import com.winks.utils.adapter.FragmentAdapter;
import com.winks.utils.base.BaseActivity;
import com.winks.utils.event.Event;
import com.winks.utils.event.EventBusUtlis;
import com.winks.utils.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class IndexActivity extends BaseActivity {

    @BindView(R.id.main_view_pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.main_tab)
    QMUITabSegment mQMUITabSegment;

    private FragmentAdapter mFragmentAdapter;
    /**
     * Order matters: index 2 is MineFragment, which matches the third tab and selectTab(2).
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private QMUITabSegment.Tab mTabIndex;
    private QMUITabSegment.Tab mTabQuestion;
    private QMUITabSegment.Tab mTabMine;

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
        mFragments.add(new HomeFragment());
        mFragments.add(new QuestionFragment());
        mFragments.add(new MineFragment());
        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mFragmentAdapter);
        mViewPager.setScanScroll(false);

        mQMUITabSegment.setHasIndicator(false);
        // Fixed mode spreads the three tabs across the full width instead of letting them scroll.
        mQMUITabSegment.setMode(QMUITabSegment.MODE_FIXED);
        mQMUITabSegment.setTabTextSize(QMUIDisplayHelper.sp2px(mContext, 11));
        mQMUITabSegment.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        mQMUITabSegment.setDefaultNormalColor(getResources().getColor(R.color.colorGray));
        mQMUITabSegment.setDefaultSelectedColor(getResources().getColor(R.color.colorBlue));
        mTabIndex = new QMUITabSegment.Tab(getResources().getDrawable(R.mipmap.ic_index_n),getResources().getDrawable(R.mipmap.ic_index_s),getResources().getString(R.string.index),false);
        mTabQuestion = new QMUITabSegment.Tab(getResources().getDrawable(R.mipmap.ic_tiku_n),getResources().getDrawable(R.mipmap.ic_tiku_s),getResources().getString(R.string.practice_a_practice),false);
        mTabMine = new QMUITabSegment.Tab(getResources().getDrawable(R.mipmap.ic_mine_n),getResources().getDrawable(R.mipmap.ic_mine_s),getResources().getString(R.string.mine),false);
        // Tabs are added in mFragments order, so tab i shows page i.
        mQMUITabSegment.addTab(mTabIndex);
        mQMUITabSegment.addTab(mTabQuestion);
        mQMUITabSegment.addTab(mTabMine);
        // With three fragments the limit is 2, so every page stays loaded once created and
        // switching tabs does not rebuild it.
        mViewPager.setOffscreenPageLimit(mFragments.size() - 1);
        // The false keeps the tabs added above instead of building tabs from the adapter's page
        // titles.
        mQMUITabSegment.setupWithViewPager(mViewPager,false);
    }

    @Override
    protected void receiveStickyEvent(Event event) {
        super.receiveStickyEvent(event);
        // TYPE_USER selects the mine tab. The null check covers an event that arrives before
        // binding has set the tab bar.
        if (event.getCode() == HomeFragment.TYPE_USER){
            // 切换到mine
            if (mQMUITabSegment!=null)
                mQMUITabSegment.selectTab(2);
        }
        // Runs for every event code, not just TYPE_USER, after the base handler has seen the
        // event.
        EventBusUtlis.removeStickyEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}

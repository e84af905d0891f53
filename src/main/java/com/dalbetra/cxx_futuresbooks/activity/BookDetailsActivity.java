/*
 * Shows one book's details, looked up by the integer id passed in the "pager_data" extra, and lets
 * the user toggle whether the book is collected. initView sizes the header and asks the presenter
 * for the row. The result arrives in onSuccess, which keeps the first row in mBookBean, fills the
 * header and builds three BookIntroFragment pages (author intro, description, catalogue) in the
 * same order as the titles in mTitles. The TabLayout listener keeps tab styling and the pager in
 * step. After each presenter update, the collect icon is redrawn from mBookBean's flag.
 */
package com.dalbetra.cxx_futuresbooks.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.fragment.BookIntroFragment;
import com.dalbetra.cxx_futuresbooks.request.bean.BookBean;
import com.dalbetra.cxx_futuresbooks.request.mvp.db.book.BookContract;
import com.dalbetra.cxx_futuresbooks.request.mvp.db.book.BooksPresenter;
import com.dalbetra.cxx_futuresbooks.utils.GlideEngine;
import com.winks.utils.adapter.FragmentAdapter;
import com.winks.utils.base.BaseMVPActivity;
import com.winks.utils.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class BookDetailsActivity extends BaseMVPActivity<BooksPresenter> implements BookContract.view, TabLayout.OnTabSelectedListener {

    /**
     * Callers pass the book id, which initView reads back from the "pager_data" extra, with -1 as
     * the default when the extra is absent.
     */
    public static void startActivity(Activity activity, int pagerData) {
        Intent intent = new Intent(activity, BookDetailsActivity.class);
        intent.putExtra("pager_data", pagerData);
        activity.startActivity(intent);
    }

    @BindView(R.id.top_nav_bar_title) TextView mNavBarTitle;
    @BindView(R.id.top_nav_bar_right_box) LinearLayout mNavBarRightBox;
    @BindView(R.id.book_details_head_top_view) View mHeadTopView;
    @BindView(R.id.book_details_head_app_bar) AppBarLayout mAppBar;
    @BindView(R.id.book_details_cover) ImageView mDetailsCover;
    @BindView(R.id.book_details_name) TextView mDetailsName;
    @BindView(R.id.book_details_collect) ImageView mDetailsCollect;
    @BindView(R.id.book_details_header_intro) TextView mDetailsHeaderIntro;
    @BindView(R.id.book_details_author) TextView mDetailsAuthor;
    @BindView(R.id.book_details_publisher) TextView mDetailsPublisher;
    @BindView(R.id.book_details_tab_layout) TabLayout mTabLayout;
    @BindView(R.id.book_details_view_pager) NoScrollViewPager mViewPager;
    @BindView(R.id.book_details_toolbar_box) Toolbar mToolbarBox;

    /**
     * Filled only in setBookDetailsData; entry i pairs with mTitles[i] and with tab i.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private FragmentAdapter mFragmentAdapter;
    private String[] mTitles;
    /**
     * Stays null until onSuccess gets a non-empty list; until then saveCollect does nothing, and
     * onUpdateSuccess depends on a query having returned a row first.
     */
    private BookBean mBookBean;


    @Override
    protected void initView() {
        // Header height is the status bar plus 60dp; for example, a 24px bar on a 2x screen gives
        // 24 + 120 = 144px.
        int statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(mContext);
        ViewGroup.LayoutParams layoutParams = mHeadTopView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = statusBarHeight + ConvertUtils.dp2px(60);
        mHeadTopView.setLayoutParams(layoutParams);
        mToolbarBox.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        // Titles are built here, before any query result arrives, because initCustomTabView
        // indexes this array by tab position.
        mTitles = new String[]{mContext.getResources().getString(R.string.about_the_author),
                mContext.getResources().getString(R.string.book_description),
                mContext.getResources().getString(R.string.catalogue)};

        // A missing extra gives id -1; if no row matches, onSuccess gets an empty list and the
        // screen stays unfilled.
        mPresenter.queryBooksList("select * from book where id = " + getIntent().getIntExtra("pager_data", -1));
    }

    /**
     * Each bound view is null-checked, but mBookBean must already be set. The author view is
     * written twice, and the second write, with the localized prefix, is the one that shows.
     */
    private void setBookDetailsData() {
        if (mNavBarTitle != null) {
            mNavBarTitle.setText(mBookBean.getName());
        }
        if (mDetailsName != null) {
            mDetailsName.setText(mBookBean.getName());
        }
        if (mDetailsAuthor != null) {
            mDetailsAuthor.setText(mBookBean.getAuthor());
        }
        if (mDetailsCover != null) {
            GlideEngine.createGlideEngine().loadRoundImage(mContext, mBookBean.getCover(), mDetailsCover, 5);
        }
        if (mDetailsHeaderIntro != null) {
            mDetailsHeaderIntro.setText(mBookBean.getRecommend());
        }
        if (mDetailsPublisher != null) {
            mDetailsPublisher.setText(getResources().getString(R.string.publisher) + ":" + mBookBean.getPublisher());
        }
        if (mDetailsAuthor != null) {
            mDetailsAuthor.setText(getResources().getString(R.string.author) + ":" + mBookBean.getAuthor());
        }
        // A collect flag of 1 picks the selected icon; any other value shows the unselected one.
        if (mDetailsCollect != null) {
            GlideEngine.createGlideEngine()
                    .loadImages(mContext, mContext.getDrawable(mBookBean.getCollect() == 1 ? R.mipmap.ic_collect_s : R.mipmap.ic_collect_n), mDetailsCollect);
        }
        // The order here fixes the page order and must match mTitles: author intro, description,
        // catalogue.
        mFragments.add(BookIntroFragment.newInstance(mBookBean.getAuthor_intro()));
        mFragments.add(BookIntroFragment.newInstance(mBookBean.getIntro()));
        mFragments.add(BookIntroFragment.newInstance(mBookBean.getCatalogue()));

        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabLayout.setTabRippleColor(ColorStateList.valueOf(Color.TRANSPARENT));
        // An indicator height of 0 hides the built-in underline, and the custom tab view draws its
        // own marker instead.
        mTabLayout.setSelectedTabIndicatorHeight(0);

        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mFragmentAdapter);
        // With three pages the limit is 2, so every page stays alive while the user switches tabs.
        mViewPager.setOffscreenPageLimit(mFragments.size() - 1);
        // setupWithViewPager fills the tabs from the adapter, so the custom views have to be
        // applied after this call, not before.
        mTabLayout.setupWithViewPager(mViewPager);
        initCustomTabView();
        mTabLayout.setOnTabSelectedListener(this);
    }

    private void initCustomTabView() {
        TabLayout.Tab tab;
        // This assumes one tab per fragment; getTabAt returns null past the last tab, and
        // setCustomView would then fail.
        for (int i = 0; i < mFragments.size(); i++) {
            tab = mTabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_book_details_tab);
            ((TextView) tab.getCustomView().findViewById(R.id.item_book_details_tab_title)).setText(mTitles[i]);
            // Only tab 0 starts styled as selected, which matches setCurrentItem(0) below.
            changeSelectTextSize(tab, i == 0);
        }
        mViewPager.setCurrentItem(0);
    }

    /**
     * A selected tab gets the larger size, the dark color and a visible marker. An unselected
     * tab's marker is INVISIBLE, not GONE, so it still takes space and the tab width does not
     * jump.
     */
    private void changeSelectTextSize(TabLayout.Tab tab, boolean isSelect) {
        if (tab == null) return;
        TextView textView = tab.getCustomView().findViewById(R.id.item_book_details_tab_title);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(isSelect ? R.dimen.select_book_details_text_size : R.dimen.book_details_text_size));
        textView.setTextColor(getResources().getColor(isSelect ? R.color.colorBlack_272727 : R.color.colorGray_AAAAAA));
        tab.getCustomView().findViewById(R.id.item_book_details_tab_view)
                .setVisibility(isSelect ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_book_details;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The pager index follows the tab position; the null check covers a pager that has already
        // been unbound.
        changeSelectTextSize(tab, true);
        if (mViewPager != null) {
            mViewPager.setCurrentItem(tab.getPosition());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        changeSelectTextSize(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * One handler serves back, collect and buy, and the switch below tells them apart by view id.
     */
    @OnClick({R.id.top_nav_bar_back_box, R.id.book_details_collect, R.id.book_details_link_to_buy_box})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_nav_bar_back_box:
                finish();
                break;
            case R.id.book_details_link_to_buy_box:
                startActivity(new Intent(this, BookBuyActivity.class));
                break;
            case R.id.book_details_collect:
                saveCollect();
                break;
        }
    }

    private void saveCollect() {
        // Passes true when the book is not yet collected, so each tap toggles the state. The
        // position is -1 because this screen holds only one book.
        if (mBookBean == null) return;
        mPresenter.updateBookData(mBookBean, mBookBean.getCollect() == 0, -1);
    }

    @Override
    protected BooksPresenter createPresenter() {
        return new BooksPresenter();
    }

    @Override
    public void onSuccess(List<BookBean> bookList) {
        // Null or empty results are ignored; when several rows come back, only the first is shown.
        if (bookList != null && bookList.size() != 0) {
            mBookBean = bookList.get(0);
            setBookDetailsData();
        }
    }

    @Override
    public void onUpdateSuccess(int size, boolean isCollectSave, int position) {
        // A size of -1 means there is nothing to apply. A size of 1 confirms the write and flips
        // the local flag. Any other size leaves the flag as it is but still redraws the icon from
        // it.
        if (size == -1) return;
        if (size == 1) {
            mBookBean.setCollect(isCollectSave ? 1 : 0);
        }
        if (mDetailsCollect != null) {
            GlideEngine.createGlideEngine()
                    .loadImages(mContext, mContext.getDrawable(mBookBean.getCollect() == 1 ? R.mipmap.ic_collect_s : R.mipmap.ic_collect_n), mDetailsCollect);
        }
    }

    @Override
    public void onError(Object object) {

    }

    @Override
    public void onError() {

    }
}

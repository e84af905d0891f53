// Stand-in for QMUI 1.x (com.qmuiteam.qmui.widget.QMUITabSegment): a tab bar of icon-over-text
// tabs that drives a ViewPager and follows its page changes.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class QMUITabSegment extends HorizontalScrollView {
    /**
     * Tabs take their own width and the bar scrolls.
     */
    public static final int MODE_SCROLLABLE = 0;
    /**
     * Tabs share the bar's width equally.
     */
    public static final int MODE_FIXED = 1;

    private final LinearLayout mContainer;
    private final List<Tab> mTabs = new ArrayList<>();
    private final Paint mIndicatorPaint = new Paint();
    private int mMode = MODE_FIXED;
    private boolean mHasIndicator = true;
    private int mTabTextSize;
    private int mNormalColor = Color.GRAY;
    private int mSelectedColor = Color.BLUE;
    private int mSelectedIndex = -1;
    private ViewPager mViewPager;
    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // The tab changes only once a page is selected; in QMUI the indicator also follows the
            // pager while it scrolls.
            updateSelection(position);
        }
    };

    public QMUITabSegment(Context context, AttributeSet attrs) {
        // This stub reads no XML tab attributes (mode, indicator, colours, text size); QMUI's tab
        // bar takes them from the layout file.
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mContainer = new LinearLayout(context);
        addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mTabTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
    }

    public void setMode(int mode) {
        mMode = mode;
        setFillViewport(mode == MODE_FIXED);
        for (Tab tab : mTabs) {
            tab.mView.setLayoutParams(tabLayoutParams());
        }
    }

    public void setHasIndicator(boolean hasIndicator) {
        mHasIndicator = hasIndicator;
        invalidate();
    }

    /**
     * Text size in px.
     */
    public void setTabTextSize(int tabTextSize) {
        mTabTextSize = tabTextSize;
        for (Tab tab : mTabs) {
            tab.mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
        }
    }

    public void setDefaultNormalColor(int color) {
        mNormalColor = color;
        updateSelection(mSelectedIndex);
    }

    public void setDefaultSelectedColor(int color) {
        mSelectedColor = color;
        updateSelection(mSelectedIndex);
    }

    public QMUITabSegment addTab(Tab tab) {
        Context context = getContext();
        int index = mTabs.size();
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        view.setPadding(padding * 3, padding, padding * 3, padding);
        tab.mIconView = new ImageView(context);
        tab.mTextView = new TextView(context);
        tab.mTextView.setText(tab.mText);
        tab.mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTabTextSize);
        tab.mTextView.setGravity(Gravity.CENTER);
        view.addView(tab.mIconView);
        view.addView(tab.mTextView);
        view.setOnClickListener(v -> selectTab(index));
        tab.mView = view;
        mTabs.add(tab);
        mContainer.addView(view, tabLayoutParams());
        updateTab(tab, index == mSelectedIndex);
        return this;
    }

    private LinearLayout.LayoutParams tabLayoutParams() {
        return mMode == MODE_FIXED
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Keeps the tabs already added (the adapter's titles are not used); a tab tap moves the
     * pager, a page change selects the tab, and the pager's current page is selected now.
     */
    public void setupWithViewPager(ViewPager viewPager, boolean useAdapterTitle) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mViewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(mPageChangeListener);
            updateSelection(viewPager.getCurrentItem());
        }
    }

    /**
     * Selects the tab and moves the pager to its page.
     */
    public void selectTab(int index) {
        if (index < 0 || index >= mTabs.size()) {
            return;
        }
        updateSelection(index);
        if (mViewPager != null && mViewPager.getCurrentItem() != index) {
            mViewPager.setCurrentItem(index, false);
        }
    }

    private void updateSelection(int index) {
        mSelectedIndex = index;
        for (int i = 0; i < mTabs.size(); i++) {
            updateTab(mTabs.get(i), i == index);
        }
        invalidate();
    }

    private void updateTab(Tab tab, boolean selected) {
        tab.mIconView.setImageDrawable(selected ? tab.mSelectedIcon : tab.mNormalIcon);
        tab.mTextView.setTextColor(selected ? mSelectedColor : mNormalColor);
        tab.mView.setSelected(selected);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHasIndicator && mSelectedIndex >= 0 && mSelectedIndex < mTabs.size()) {
            View selected = mTabs.get(mSelectedIndex).mView;
            float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
            mIndicatorPaint.setColor(mSelectedColor);
            canvas.drawRect(selected.getLeft(), getHeight() - height, selected.getRight(), getHeight(), mIndicatorPaint);
        }
    }

    public static class Tab {
        private final Drawable mNormalIcon;
        private final Drawable mSelectedIcon;
        private final CharSequence mText;
        private View mView;
        private ImageView mIconView;
        private TextView mTextView;

        /**
         * The selected tab shows selectedIcon; icons are shown as given (callers pass
         * dynamicChangeIconColor = false, so no tinting is done).
         */
        public Tab(Drawable normalIcon, Drawable selectedIcon, CharSequence text, boolean dynamicChangeIconColor) {
            mNormalIcon = normalIcon;
            mSelectedIcon = selectedIcon;
            mText = text;
        }
    }
}

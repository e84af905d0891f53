// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): wraps
// one content view; pulling it down at its top refreshes, pulling it up at its bottom loads more.
// Whether the content is at an edge is asked of the content (canScrollVertically).
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int STATE_IDLE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;
    /**
     * The content moves half as far as the finger.
     */
    private static final int DRAG_RATE = 2;

    private final int mBarHeight;
    private final int mTouchSlop;
    private final TextView mHeader;
    private final TextView mDefaultFooter;
    private View mFooter;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mLoadMoreSetByCaller = false;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private int mState = STATE_IDLE;
    /**
     * How far the content is pulled: positive down (header shows), negative up (footer shows).
     */
    private int mSpinner;
    private float mDragStartY;
    /**
     * 1 while pulling down, -1 while pulling up, 0 when the touch belongs to the content.
     */
    private int mDragDirection;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Plain text bars stand in for the header and footer here. The library's own default
        // header and footer are drawn indicators, and prompts like these come only with its
        // classic header and footer.
        mHeader = createBar("下拉可以刷新");
        mDefaultFooter = createBar("上拉加载更多");
        mFooter = mDefaultFooter;
        addView(mHeader);
        addView(mFooter);
    }

    private TextView createBar(String text) {
        TextView bar = new TextView(getContext());
        bar.setGravity(Gravity.CENTER);
        bar.setTextColor(Color.GRAY);
        bar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        bar.setText(text);
        return bar;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /**
     * Also turns load-more on, unless the caller already set it with setEnableLoadMore.
     */
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        if (!mLoadMoreSetByCaller) {
            mEnableLoadMore = true;
        }
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mLoadMoreSetByCaller = true;
        mEnableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        removeView(mFooter);
        mFooter = footer.getView();
        addView(mFooter);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // The header springs back at once here, unlike the library, whose no-argument
        // finishRefresh keeps the finished header in view for a short while before it closes.
        if (mState == STATE_REFRESHING) {
            mState = STATE_IDLE;
            mHeader.setText("刷新完成");
            animateSpinner(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == STATE_LOADING) {
            mState = STATE_IDLE;
            mDefaultFooter.setText("加载完成");
            animateSpinner(0);
        }
        return this;
    }

    /**
     * Any child other than the built-in bars counts as content, and the first one wins, so a
     * header or footer declared as a child in XML would be taken as content, unlike the library,
     * which recognises such children as its header and footer.
     */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDragStartY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0 && mState == STATE_IDLE) {
                    startDragIfAtEdge(ev);
                }
                if (mDragDirection != 0) {
                    int offset = (int) (ev.getY() - mDragStartY) / DRAG_RATE;
                    moveSpinner(mDragDirection > 0 ? Math.max(offset, 0) : Math.min(offset, 0));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragDirection != 0) {
                    mDragDirection = 0;
                    release();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Takes the gesture from the content when the finger pulls it beyond its top or bottom.
     */
    private void startDragIfAtEdge(MotionEvent ev) {
        View content = getContent();
        float dy = ev.getY() - mDragStartY;
        if (content == null) {
            return;
        }
        if (dy > mTouchSlop && mEnableRefresh && !content.canScrollVertically(-1)) {
            mDragDirection = 1;
        } else if (dy < -mTouchSlop && mEnableLoadMore && !content.canScrollVertically(1)) {
            mDragDirection = -1;
        } else {
            return;
        }
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mDragStartY = ev.getY() - mSpinner * DRAG_RATE;
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    private void release() {
        if (mSpinner >= mBarHeight && mRefreshListener != null) {
            mState = STATE_REFRESHING;
            mHeader.setText("正在刷新...");
            animateSpinner(mBarHeight);
            mRefreshListener.onRefresh(this);
        } else if (-mSpinner >= mBarHeight && mLoadMoreListener != null && !(mFooter instanceof FalsifyFooter)) {
            mState = STATE_LOADING;
            mDefaultFooter.setText("正在加载...");
            animateSpinner(-mBarHeight);
            mLoadMoreListener.onLoadMore(this);
        } else {
            animateSpinner(0);
        }
    }

    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        scrollTo(0, -spinner);
        if (mState == STATE_IDLE && mDragDirection != 0) {
            mHeader.setText(spinner >= mBarHeight ? "释放立即刷新" : "下拉可以刷新");
            mDefaultFooter.setText(-spinner >= mBarHeight ? "释放立即加载" : "上拉加载更多");
        }
    }

    private void animateSpinner(int to) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, to);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(animation -> moveSpinner((int) animation.getAnimatedValue()));
        mAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        View content = getContent();
        if (content != null) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            width = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        int barWidthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int barHeightSpec = MeasureSpec.makeMeasureSpec(mBarHeight, MeasureSpec.EXACTLY);
        mHeader.measure(barWidthSpec, barHeightSpec);
        mFooter.measure(barWidthSpec, barHeightSpec);
    }

    /**
     * The header sits just above the layout and the footer just below; pulling scrolls the
     * layout so that one of them comes into view.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getContent();
        if (content != null) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        mHeader.layout(0, -mBarHeight, getWidth(), 0);
        mFooter.layout(0, getHeight(), getWidth(), getHeight() + mBarHeight);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}

// Stand-in for com.winks.utils (the original app's base/utility library, not served):
// BaseFragment, the base of every page fragment of the app.
package com.winks.utils.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.winks.utils.event.Event;
import com.winks.utils.event.EventBusUtlis;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base fragment. The view is the layout of getLayoutID() with mStatusBarTopView (status-bar high,
 * transparent) laid over its top; views are bound and initView() runs before the view is
 * returned. lazyLoadShow() runs when the page becomes visible to the user and lazyLoadHide() when
 * it stops being visible, driven by the user-visible hint that FragmentPagerAdapter sets (a
 * fragment outside a pager keeps the default hint, true, and is shown once its view exists).
 */
public abstract class BaseFragment extends RxFragment {

    protected Context mContext;
    protected View mStatusBarTopView;

    private Unbinder mUnbinder;
    private boolean mViewCreated;

    protected abstract int getLayoutID();

    protected void initView() {
    }

    protected abstract void lazyLoadShow();

    protected abstract void lazyLoadHide();

    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * Receives sticky {@link Event}s on the main thread while registered.
     */
    protected void receiveStickyEvent(Event event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEvent(Event event) {
        receiveStickyEvent(event);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        inflater.inflate(getLayoutID(), root, true);
        mStatusBarTopView = new View(inflater.getContext());
        root.addView(mStatusBarTopView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, QMUIStatusBarHelper.getStatusbarHeight(inflater.getContext())));
        mUnbinder = ButterKnife.bind(this, root);
        initView();
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewCreated = true;
        if (isRegisterEventBus()) {
            EventBusUtlis.register(this);
        }
        if (getUserVisibleHint()) {
            lazyLoadShow();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!mViewCreated) {
            return;
        }
        if (isVisibleToUser) {
            lazyLoadShow();
        } else {
            lazyLoadHide();
        }
    }

    @Override
    public void onDestroyView() {
        mViewCreated = false;
        EventBusUtlis.unregister(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }
}

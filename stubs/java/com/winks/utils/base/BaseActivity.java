// Stand-in for com.winks.utils (the original app's base/utility library, not served):
// BaseActivity, the base of every screen of the app.
package com.winks.utils.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.winks.utils.event.Event;
import com.winks.utils.event.EventBusUtlis;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base activity. onCreate sets a translucent status bar and the content: the layout of
 * getLayoutID() full-screen with mStatusBarTopView (status-bar high, transparent) laid over its
 * top. Subclasses bind their views after super.onCreate, so initView() runs from onPostCreate,
 * followed by the EventBus registration when isRegisterEvenetBus() is true.
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    protected Context mContext;
    protected View mStatusBarTopView;

    protected abstract int getLayoutID();

    protected abstract void initView();

    protected boolean isRegisterEvenetBus() {
        return false;
    }

    /**
     * true: dark status-bar icons on a light background.
     */
    protected boolean isStatusBarLightMode() {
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityTaskManager.addActivity(this);

        FrameLayout root = new FrameLayout(this);
        getLayoutInflater().inflate(getLayoutID(), root, true);
        mStatusBarTopView = new View(this);
        root.addView(mStatusBarTopView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, QMUIStatusBarHelper.getStatusbarHeight(this)));
        setContentView(root);

        QMUIStatusBarHelper.translucent(this);
        if (isStatusBarLightMode()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initView();
        // After initView, so a pending sticky event finds bound views and filled lists.
        if (isRegisterEvenetBus()) {
            EventBusUtlis.register(this);
        }
    }

    @Override
    protected void onDestroy() {
        EventBusUtlis.unregister(this);
        ActivityTaskManager.removeActivity(this);
        super.onDestroy();
    }
}

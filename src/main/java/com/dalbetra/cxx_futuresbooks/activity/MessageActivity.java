/*
 * Message center screen: initView sets the shared top bar's title, and the back box closes the
 * activity.
 */
package com.dalbetra.cxx_futuresbooks.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalbetra.cxx_futuresbooks.R;
import com.winks.utils.base.BaseActivity;

/**
 * 消息中心
 */
public class MessageActivity extends BaseActivity {

    @BindView(R.id.top_nav_bar_title)
    TextView mNavBarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_message;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    protected void initView() {
        mNavBarTitle.setText(getResources().getText(R.string.msg_center));
    }

    /**
     * The back box comes from the same top bar layout that the list screen binds.
     */
    @OnClick(R.id.top_nav_bar_back_box)
    public void onViewClicked() {
        finish();
    }
}

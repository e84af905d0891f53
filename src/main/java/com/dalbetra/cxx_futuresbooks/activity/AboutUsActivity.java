package com.dalbetra.cxx_futuresbooks.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.dalbetra.cxx_futuresbooks.R;
import com.winks.utils.base.BaseActivity;

/**
 * 关于我们: app icon, name and version.
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.top_nav_bar_title)
    TextView mNavBarTitle;
    @BindView(R.id.about_us_version)
    TextView mAboutUsVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_about_us;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    protected void initView() {
        mNavBarTitle.setText(getResources().getString(R.string.about_us));
        mAboutUsVersion.setText(getResources().getString(R.string.version_name, AppUtils.getAppVersionName()));
    }

    @OnClick(R.id.top_nav_bar_back_box)
    public void onViewClicked() {
        finish();
    }
}

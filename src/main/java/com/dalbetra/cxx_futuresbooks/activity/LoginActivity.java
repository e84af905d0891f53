/*
 * Hosts the login, register or forgot-password form in a ViewPager that always holds exactly one
 * fragment, chosen by an int extra that defaults to login. initView also sizes the top header and
 * sets the title for the register and forgot-password cases. The static getUserData checks for a
 * saved user id and opens this screen when none is stored.
 */
package com.dalbetra.cxx_futuresbooks.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.fragment.LoginFragment;
import com.dalbetra.cxx_futuresbooks.fragment.RegisterAndForgetPasFragment;
import com.winks.utils.adapter.FragmentAdapter;
import com.winks.utils.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.login_top_box)
    LinearLayout mLoginTopBox;
    @BindView(R.id.login_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.login_title)
    TextView mLoginTitle;

    private static final String PAGE_TYPE = "page_type";

    public static final int TYPE_LOGIN = 0;
    public static final int TYPE_FORGET_PAS = 1;
    public static final int TYPE_REGISTER = 2;

    private List<Fragment> mFragments = new ArrayList<>();

    private FragmentAdapter mFragmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // A missing extra gives TYPE_LOGIN; for example, getUserData starts this screen without
        // the extra, so it shows LoginFragment.
        int pageType = getIntent().getIntExtra(PAGE_TYPE, TYPE_LOGIN);
        mStatusBarTopView.setBackgroundColor(Color.TRANSPARENT);

        ViewGroup.LayoutParams layoutParams = mLoginTopBox.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height is the status bar height plus 200 sp converted to pixels, so the header also
        // covers the transparent status bar.
        layoutParams.height = QMUIStatusBarHelper.getStatusbarHeight(mContext) + ConvertUtils.sp2px(200);
        mLoginTopBox.setLayoutParams(layoutParams);

        // Register and forgot-password share one fragment class, told apart by pageType; any other
        // value, including TYPE_LOGIN, gets LoginFragment.
        if (pageType == TYPE_FORGET_PAS || pageType == TYPE_REGISTER) {//忘记密码， 注册
            mFragments.add(RegisterAndForgetPasFragment.newInstance(pageType));
            mLoginTitle.setText(getResources().getString(pageType == TYPE_FORGET_PAS ? R.string.forget_pas_1 : R.string.register));
        } else {
            mFragments.add(new LoginFragment());
        }

        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mFragmentAdapter);
        // With one fragment, the limit passed here is 0.
        mViewPager.setOffscreenPageLimit(mFragments.size() - 1);
    }

    @OnClick(R.id.login_back_box)
    public void onViewClicked() {
        finish();
    }

    //--------------Public Method-------------
    public static void startActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra(PAGE_TYPE, type);
        activity.startActivity(intent);
    }

    /**
     * 判断用户是否登录，未登录时打开登录页
     */
    public static boolean getUserData(Activity activity) {
        // A missing key and a stored empty string both read as "". True means no user id is stored
        // and the login screen was started; false means an id exists and nothing was opened.
        if (SPUtils.getInstance().getString("userId", "").equals("")) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return true;
        } else return false;
    }
}

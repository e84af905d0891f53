/*
 * Provides the daily check-in screen. During setup it styles the calendar card and the button,
 * shows the current year and month, and asks the SignPresenter for the current check-in state with
 * onSign(HAS_SIGN_CODE). Tapping the button sends onSign(SIGN_CODE) to check in. Both replies
 * arrive in requestSignSuccess, which tells them apart by type. It then updates the calendar
 * highlight, the button's enabled state and its label, and shows SignDialog after a successful
 * check-in.
 */
package com.dalbetra.cxx_futuresbooks.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.haibin.calendarview.CalendarView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.dialog.SignDialog;
import com.dalbetra.cxx_futuresbooks.request.base.BaseObjectBean;
import com.dalbetra.cxx_futuresbooks.request.mvp.user.sign.SignContract;
import com.dalbetra.cxx_futuresbooks.request.mvp.user.sign.SignPresenter;
import com.winks.utils.base.BaseMVPActivity;

public class SignActivity extends BaseMVPActivity<SignPresenter> implements SignContract.view {


    @BindView(R.id.top_nav_bar_title)
    TextView mNavBarTitle;// 标题

    @BindView(R.id.sign_calendar_view_box)
    QMUILinearLayout mCalendarViewBox;
    @BindView(R.id.sign_time)
    TextView mSignTime;// 日历、时间
    @BindView(R.id.sign_calendar_data_view)
    CalendarView mCalendarDataView;

    @BindView(R.id.sign_btn)
    QMUIRelativeLayout mSignSubmitBtn;
    @BindView(R.id.sign_btn_text)
    TextView mSignBtnText;// 打卡按钮

    /**
     * Created at the end of initView. showSignDialog does nothing while this is still null.
     */
    private SignDialog mSignDialog;

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    protected void initView() {
        mNavBarTitle.setText(getResources().getString(R.string.day_sign));
        // Corner radii are given in dp and converted to pixels, while shadow elevations are passed
        // unconverted.
        mCalendarViewBox.setRadius(ConvertUtils.dp2px(10));
        mCalendarViewBox.setShadowColor(getResources().getColor(R.color.colorGray));
        mCalendarViewBox.setShadowElevation(10);
        mCalendarViewBox.setShadowAlpha(1f);
        mSignSubmitBtn.setShadowColor(getResources().getColor(R.color.colorGray_AAAAAA));
        mSignSubmitBtn.setShadowElevation(10);
        mSignSubmitBtn.setShadowAlpha(3f);
        mSignSubmitBtn.setRadius(ConvertUtils.dp2px(60));

        // The month is zero-padded to two digits after the year and a hyphen: month 3 shows as 03
        // and month 11 as 11.
        mSignTime.setText(mCalendarDataView.getCurYear() + "-"
                + (mCalendarDataView.getCurMonth() >= 10
                ? mCalendarDataView.getCurMonth()
                : "0" + mCalendarDataView.getCurMonth()));

        // Type 1 queries the current state, and the reply decides whether the button starts out
        // enabled.
        if (mPresenter != null) {
            mPresenter.onSign(SignPresenter.HAS_SIGN_CODE);
        }
        initSignDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_sign;
    }

    @OnClick({R.id.top_nav_bar_back_box, R.id.sign_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_nav_bar_back_box:
                finish();
                break;
            case R.id.sign_btn:
                if (mPresenter != null) {
                    // Type 2 submits the check-in. The button is not disabled here, only once a
                    // successful reply arrives.
                    mPresenter.onSign(SignPresenter.SIGN_CODE);
                }

                break;
        }
    }

    @Override
    protected SignPresenter createPresenter() {
        return new SignPresenter();
    }

    /**
     * Presenter errors are ignored, so the button keeps whatever state it had.
     */
    @Override
    public void onError(Object o) {

    }

    @Override
    public void requestSignSuccess(int type, BaseObjectBean data) {
        // A reply that is not marked successful changes nothing on screen. For both types the
        // payload is read as a Boolean.
        if (data.isSuccess()) {
            // For HAS_SIGN_CODE, true means already checked in: the day is highlighted, the button
            // and its text are disabled, and the label becomes y_sign. False leaves both enabled
            // with no_sign.
            if (type == SignPresenter.HAS_SIGN_CODE) {
                if ((Boolean) data.getData()) {
                    setCalendarViewSelectColor();
                }
                if (mSignSubmitBtn != null) {
                    mSignSubmitBtn.setEnabled(!(Boolean) data.getData());
                }
                if (mSignBtnText != null) {
                    mSignBtnText.setEnabled(!(Boolean) data.getData());
                    mSignBtnText.setText(getResources().getString(
                            (Boolean) data.getData() ? R.string.y_sign : R.string.no_sign));
                }
            } else {
                // For type 2, true shows the dialog, highlights the day and locks the button.
                // False shows the sign_error toast and keeps the button usable for another
                // attempt.
                if ((Boolean) data.getData()) {
                    showSignDialog();
                    setCalendarViewSelectColor();
                    if (mSignSubmitBtn != null) {
                        mSignSubmitBtn.setEnabled(false);
                    }
                    if (mSignBtnText != null) {
                        mSignBtnText.setEnabled(false);
                        mSignBtnText.setText(getResources().getString(R.string.y_sign));
                    }
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.sign_error));
                    if (mSignSubmitBtn != null) {
                        mSignSubmitBtn.setEnabled(true);
                    }
                    if (mSignBtnText != null) {
                        mSignBtnText.setEnabled(true);
                        mSignBtnText.setText(getResources().getString(R.string.no_sign));
                    }
                }
            }
        }
    }

    private void showSignDialog() {
        if (mSignDialog != null) {
            mSignDialog.show();
        }
    }

    private void setCalendarViewSelectColor() {
        if (mCalendarDataView != null) {
            // Colours the calendar's selected day to mark the check-in.
            mCalendarDataView.setSelectedColor(
                    getResources().getColor(R.color.colorBlue_97B2FC), Color.WHITE, Color.WHITE);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    private void initSignDialog() {
        mSignDialog = new SignDialog(mContext);
    }
}

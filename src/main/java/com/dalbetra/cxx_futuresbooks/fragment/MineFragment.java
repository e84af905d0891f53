/*
 * Shows the signed-in user's nickname, signature and round avatar on the "mine" page, and sends
 * taps on its rows to other screens or to confirmation dialogs. Everything turns on the user id
 * stored in SPUtils under "userId". When it is empty the page shows placeholder text. Otherwise it
 * asks UserPresenter for the profile each time the page becomes visible, or resumes while visible,
 * and requestUserInfoSuccess saves and displays the reply. Three dialogs are built once in
 * initView and dismissed in onDestroy. The account switcher reports back through the
 * ChangeAccountDialog.CallBack methods, and a confirmed account deletion comes back through
 * deleteUserSuccess.
 */
package com.dalbetra.cxx_futuresbooks.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.activity.AboutUsActivity;
import com.dalbetra.cxx_futuresbooks.activity.AgreementActivity;
import com.dalbetra.cxx_futuresbooks.activity.FeedbackActivity;
import com.dalbetra.cxx_futuresbooks.activity.LoginActivity;
import com.dalbetra.cxx_futuresbooks.activity.SignActivity;
import com.dalbetra.cxx_futuresbooks.activity.UpdateUserInfoActivity;
import com.dalbetra.cxx_futuresbooks.dialog.ChangeAccountDialog;
import com.dalbetra.cxx_futuresbooks.request.base.BaseObjectBean;
import com.dalbetra.cxx_futuresbooks.request.bean.UserBean;
import com.dalbetra.cxx_futuresbooks.request.mvp.user.user.UserContract;
import com.dalbetra.cxx_futuresbooks.request.mvp.user.user.UserPresenter;
import com.dalbetra.cxx_futuresbooks.utils.GlideEngine;
import com.winks.utils.base.BaseMVPFragment;
import com.winks.utils.dialog.MessageDialog;

/**
 * 描述：我的
 */
public class MineFragment extends BaseMVPFragment<UserPresenter> implements UserContract.view,  ChangeAccountDialog.CallBack {
    @BindView(R.id.mine_top_view)
    View mMineTopView;
    @BindView(R.id.mine_item_box)
    QMUILinearLayout mMineItemBox;
    @BindView(R.id.fragment_mine_head_image)
    ImageView mHeadImage;
    @BindView(R.id.fragment_mine_nick_name)
    TextView mNickName;
    @BindView(R.id.fragment_mine_signature)
    TextView mSignature;

    /**
     * True between lazyLoadShow and lazyLoadHide; onResume only refreshes while it is set, so a
     * hidden page sends no request.
     */
    private boolean isShow;
    /**
     * Profile last displayed, set by requestUserInfoSuccess or onMoveClick; setUserData
     * dereferences it, so it must be non-null before that call.
     */
    private UserBean mCurUserBean;
    private MessageDialog mDeleteUserDialog;
    private MessageDialog mOutLoginDialog;
    private ChangeAccountDialog mChangeAccountDialog;


    @Override
    protected int getLayoutID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        super.initView();
        initOutLoginDialog();
        initDeleteUserDialog();
        initChangeAccountDialog();
        // The bound views can be null, for example after unbind, so each one is checked before its
        // layout is changed.
        if (mMineTopView != null) {
            ViewGroup.LayoutParams layoutParams = mMineTopView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Header covers the status bar plus 49dp of bar, e.g. a 24dp status bar gives 73dp in
            // pixels.
            layoutParams.height = QMUIStatusBarHelper.getStatusbarHeight(mContext) + ConvertUtils.dp2px(49);
            mMineTopView.setLayoutParams(layoutParams);
        }
        if(mMineItemBox != null){
            // Rounds the item box corners to 5dp, converted to pixels for the current screen
            // density.
            mMineItemBox.setRadius(ConvertUtils.dp2px(5));
        }
    }

    private void initChangeAccountDialog() {
        mChangeAccountDialog = new ChangeAccountDialog(mContext,this);
    }

    @Override
    protected void lazyLoadShow() {
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
        isShow = true;
        requestUserInfo();
    }

    @Override
    protected void lazyLoadHide() {
        isShow = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isShow) {
            if (SPUtils.getInstance().getString("userId").equals("")) {
                setNoLoginUserData();
            }else{
                requestUserInfo();
            }

        }
    }

    /**
     * Returns early on an empty stored id; the presenter's reply arrives through
     * requestUserInfoSuccess.
     */
    private void requestUserInfo() {
        if (SPUtils.getInstance().getString("userId").equals("")) {
            return;
        }
        if(mPresenter != null){
            mPresenter.getUserInfo(SPUtils.getInstance().getString("userId"));
        }

    }

    /**
     * A null or empty nickname falls back to the "please login first" text, and a null or empty
     * signature to the "edit signature" text; the avatar is always passed to GlideEngine as given.
     */
    private void setUserData() {
        if(mNickName != null){
            mNickName.setText(mCurUserBean.getNickName() != null && !mCurUserBean.getNickName().equals("") ? mCurUserBean.getNickName() : getResources().getString(R.string.please_login_first));
        }
        if(mSignature != null){
            mSignature.setText(mCurUserBean.getSignature() != null && !mCurUserBean.getSignature().equals("") ? mCurUserBean.getSignature() : getResources().getString(R.string.edit_signature));
        }
        if (mHeadImage != null) {
            GlideEngine.createGlideEngine().loadCircleHeadImage(mContext, mCurUserBean.getHead(), mHeadImage);
        }
    }

    @OnClick({R.id.mine_item_box, R.id.mine_user_box, R.id.mine_day_sign_box, R.id.mine_delete_account_box, R.id.mine_about_us_box,
            R.id.mine_feedback_help_box, R.id.mine_out_login_box,R.id.mine_user_agreement_box, R.id.mine_privacy_agreement_box, R.id.mine_change_acount_box})
    public void onViewClicked(View view) {
        // When LoginActivity.getUserData returns true for the current activity, every row except
        // the user box is ignored.
        if(view.getId() != R.id.mine_user_box && LoginActivity.getUserData(getActivity()))return;
        switch (view.getId()) {
            case R.id.mine_item_box:

                break;
            case R.id.mine_user_box:
                // The user box opens LoginActivity with no stored id and UpdateUserInfoActivity
                // with one.
                if(SPUtils.getInstance().getString("userId","").equals("")){
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }else{
                    startActivity(new Intent(getActivity(), UpdateUserInfoActivity.class));
                }

                break;
            case R.id.mine_day_sign_box:
                startActivity(new Intent(getActivity(), SignActivity.class));
                break;
            case R.id.mine_delete_account_box:
                if (mDeleteUserDialog != null) mDeleteUserDialog.show();
                break;
            case R.id.mine_about_us_box:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.mine_feedback_help_box:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.mine_change_acount_box:
                if(mChangeAccountDialog != null)
                    mChangeAccountDialog.show();
                break;
            case R.id.mine_out_login_box:
                if(mOutLoginDialog != null)mOutLoginDialog.show();
                break;
            case R.id.mine_user_agreement_box: //用户协议
            case R.id.mine_privacy_agreement_box://隐私协议
                // AgreementActivity receives 0 for the user agreement row and 1 for the privacy
                // row.
                AgreementActivity.startActivity(view.getId() == R.id.mine_user_agreement_box ? 0 : 1,getActivity());
                break;
        }
    }

    /**
     * Confirm dismisses the dialog and asks the presenter to delete the stored user id; the page
     * itself is only reset later, in deleteUserSuccess.
     */
    private void initDeleteUserDialog() {
        mDeleteUserDialog = new MessageDialog.Builder(mContext)
                .setLeftText(getResources().getString(R.string.cancel))
                .setRightText(getResources().getString(R.string.confirm))
                .setContentText(getResources().getString(R.string.delete_user_tag))
                .setLeftTextColor(R.color.colorGray)
                .setRightTextColor(R.color.colorBlue)
                .addViewOnclick(new MessageDialog.OnClickListener() {
                    @Override
                    public void onConfirmClick(View view, AppCompatDialog dialog) {
                        dialog.dismiss();
                        if(mPresenter != null){
                            mPresenter.deleteUser(SPUtils.getInstance().getString("userId"));
                        }
                    }

                    @Override
                    public void onCancelClick(View view, AppCompatDialog dialog) {
                        dialog.dismiss();
                    }
                }).build();
    }

    /**
     * Confirm calls UserBean.cancelLoginOut, then opens LoginActivity before dismissing; cancel
     * only dismisses.
     */
    private void initOutLoginDialog() {
        mOutLoginDialog = new MessageDialog.Builder(mContext)
                .setLeftText(getResources().getString(R.string.cancel))
                .setRightText(getResources().getString(R.string.confirm))
                .setContentText(getResources().getString(R.string.out_login_tag))
                .setLeftTextColor(R.color.colorGray)
                .setRightTextColor(R.color.colorBlue)
                .addViewOnclick(new MessageDialog.OnClickListener() {
                    @Override
                    public void onConfirmClick(View view, AppCompatDialog dialog) {
                        UserBean.cancelLoginOut();
                        startActivity(new Intent(getActivity(),LoginActivity.class));
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancelClick(View view, AppCompatDialog dialog) {
                        dialog.dismiss();
                    }
                }).build();
    }


    @Override
    public void showLoading() {

    }


    @Override
    public void onError(Object error) {

    }

    @Override
    public void requestUserInfoSuccess(BaseObjectBean<UserBean> data) {
        // A null reply is ignored, while a reply without data shows the placeholders.
        if(data == null)return;
        mCurUserBean = data.getData();
        if(mCurUserBean != null){
            // The profile is saved through UserBean.save before it is displayed.
            UserBean.save(mCurUserBean);
            setUserData();
        }else{
            setNoLoginUserData();
        }
    }

    /**
     * Puts all three views into the logged-out state, each guarded against a null view.
     */
    private void setNoLoginUserData() {
        if(mNickName != null){
            mNickName.setText(getResources().getString(R.string.please_login_first));
        }
        if(mSignature != null){
            mSignature.setText(getResources().getString(R.string.edit_signature));
        }
        if(mHeadImage != null){
            GlideEngine.createGlideEngine().loadCircleHeadImage(mContext,"",mHeadImage);
        }
    }

    @Override
    public void deleteLoading(boolean bool) {

    }

    @Override
    public void deleteUserSuccess(BaseObjectBean data) {
        if(data == null)return;
        if(data.isSuccess()){
            UserBean.cancelUserInfo();
            ToastUtils.showShort(getResources().getString(R.string.delete_user_successs));
            setNoLoginUserData();
        }
    }

    @Override
    public void hideLoading() {

    }
    @Override
    protected UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mDeleteUserDialog != null){
            mDeleteUserDialog.dismiss();
        }
        if(mOutLoginDialog != null){
            mOutLoginDialog.dismiss();
        }
        if(mChangeAccountDialog != null)mChangeAccountDialog.dismiss();
    }

    @Override
    public void addAccount(Dialog dialog) {
        dialog.dismiss();
        LoginActivity.startActivity(getActivity(),LoginActivity.TYPE_LOGIN);
    }

    @Override
    public void onMoveClick(UserBean userBean,Dialog dialog) {
        mCurUserBean = userBean;
        setUserData();
    }

    @Override
    public void outLoginCurrentAccount(Dialog dialog) {
        dialog.dismiss();
        if(mOutLoginDialog != null)
            mOutLoginDialog.show();
    }
}

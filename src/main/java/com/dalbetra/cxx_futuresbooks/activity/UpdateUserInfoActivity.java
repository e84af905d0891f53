/*
 * Shows and edits the current user's profile: nickname, signature, avatar and a sex tag. The
 * starting data is UserBean JSON cached under "user_info" in SPUtils. Nickname and signature
 * changes come back from EditUserInfoDialog through onClick and go to UserPresenter.updateUser. An
 * avatar change runs BottomSelectDialog → onCallBack → permission check → PictureSelector camera
 * or gallery → onResult → loadFile. loadFile uploads the image through LoadPresenter, and
 * onLoadSuccess sends the returned url as "head". When requestUserInfoSuccess reports success, the
 * returned user replaces mCurUserBean, is saved, and the views are filled again.
 */
package com.dalbetra.cxx_futuresbooks.activity;

import android.Manifest;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.dialog.BottomSelectDialog;
import com.dalbetra.cxx_futuresbooks.dialog.EditUserInfoDialog;
import com.dalbetra.cxx_futuresbooks.request.base.BaseObjectBean;
import com.dalbetra.cxx_futuresbooks.request.bean.UserBean;
import com.dalbetra.cxx_futuresbooks.request.mvp.load.LoadContract;
import com.dalbetra.cxx_futuresbooks.request.mvp.load.LoadPresenter;
import com.dalbetra.cxx_futuresbooks.request.mvp.user.user.UserContract;
import com.dalbetra.cxx_futuresbooks.request.mvp.user.user.UserPresenter;
import com.dalbetra.cxx_futuresbooks.utils.GlideEngine;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.winks.utils.base.BaseMVPActivity;
import com.winks.utils.base.MultiplePresenter;
import com.winks.utils.dialog.LoadingDialog;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 *
 * 用户信息更新
 */
public class UpdateUserInfoActivity extends BaseMVPActivity<MultiplePresenter> implements UserContract.view, LoadContract.view, EditUserInfoDialog.CallBack, BottomSelectDialog.CallBack, OnResultCallbackListener {

    @BindView(R.id.top_nav_bar_title)
    TextView mNavBarTitle;

    @BindView(R.id.update_user_info_sex_tag)
    TextView mUpdateUserInfoSexTag;

    @BindView(R.id.update_user_info_header_img)
    ImageView mHeaderImg;

    @BindView(R.id.update_user_info_intro)
    TextView mUserInfoIntro;

    @BindView(R.id.update_user_info_nick_name)
    TextView mUserInfoNickName;

    private UserPresenter mUserPresenter;
    private LoadPresenter mLoadPresenter;

    /**
     * Null when nothing is cached under "user_info" or the JSON does not parse; setUserData then
     * changes no view.
     */
    private UserBean mCurUserBean;

    private RxPermissions mRxPermissions;
    private BottomSelectDialog mBottomSelectDialog;
    private EditUserInfoDialog mEditUserInfoDialog;
    private LoadingDialog mLoadDialog;

    private List<LocalMedia> mSelectList;
    /**
     * All three are asked for in one combined request, so the picker opens only when every one is
     * granted.
     */
    private String[] permissions = {Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected int getLayoutID() {
        return R.layout.activity_update_user_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected MultiplePresenter createPresenter() {
        // Both presenters live in one MultiplePresenter for the base class, but are also kept in
        // fields so this activity can call them directly.
        MultiplePresenter multiplePresenter = new MultiplePresenter<>(this);
        mUserPresenter = new UserPresenter();
        multiplePresenter.addPresenter(mUserPresenter);

        mLoadPresenter = new LoadPresenter();
        multiplePresenter.addPresenter(mLoadPresenter);

        return multiplePresenter;
    }

    @Override
    protected void initView() {
        mNavBarTitle.setText(getResources().getString(R.string.update_user_info));
        mEditUserInfoDialog = new EditUserInfoDialog(mContext,this);
        mBottomSelectDialog = new BottomSelectDialog(mContext,this);

        // SPUtils returns an empty string for a missing key, which GsonUtils turns into a null
        // bean rather than an exception.
        mCurUserBean = GsonUtils.fromJson(SPUtils.getInstance().getString("user_info"), UserBean.class);
        setUserData();

        // mLoadDialog exists only after this line; showLoadFileDialog ignores calls made before
        // it.
        initLoadLoading();
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @OnClick({R.id.top_nav_bar_back_box,R.id.update_user_info_select_box,R.id.update_user_info_intro_box,R.id.update_user_info_nick_name_box,R.id.update_user_info_sex_box})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_nav_bar_back_box:
                finish();
                break;
            case R.id.update_user_info_select_box:
                if (mBottomSelectDialog != null) {
                    mBottomSelectDialog.show();
                }
                break;
            case R.id.update_user_info_intro_box:
            case R.id.update_user_info_nick_name_box:
                if (mEditUserInfoDialog != null) {
                    // The boolean tells the dialog whether it edits the nickname (true) or the
                    // signature (false); onClick receives the same flag back.
                    mEditUserInfoDialog.show(view.getId() == R.id.update_user_info_nick_name_box);
                }
                break;
            case R.id.update_user_info_sex_box:
                if (mEditUserInfoDialog != null) {
                    mEditUserInfoDialog.show();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mEditUserInfoDialog != null) {
            mEditUserInfoDialog.dismiss();
        }

        if(mBottomSelectDialog != null) {
            mBottomSelectDialog.dismiss();
        }

        if(mLoadDialog != null) {
            mLoadDialog.dismiss();
        }
    }

    private void setUserData() {
        if(mCurUserBean == null) {
            return;
        }

        if (mUserInfoNickName != null) {
            mUserInfoNickName.setText(mCurUserBean.getNickName());
        }

        if (mUserInfoIntro != null) {
            // Null and empty signatures both show as an empty string, so "null" is never shown.
            mUserInfoIntro.setText(mCurUserBean.getSignature() == null || mCurUserBean.getSignature().equals("")?"":mCurUserBean.getSignature());
        }

        if(mHeaderImg != null) {
            GlideEngine.createGlideEngine().loadCircleHeadImage(mContext,mCurUserBean.getHead(),mHeaderImg);
        }
    }

    @Override
    public void onClick(String content,boolean isNickName, Dialog dialog) {
        // Empty input shows a prompt toast and leaves the dialog open; only non-empty input
        // dismisses it and sends an update.
        if(content == null || content.equals("")) {
            ToastUtils.showShort(getResources().getString(isNickName?R.string.input_nick_name:R.string.edit_signature));
            return;
        }

        dialog.dismiss();
        if(mUserPresenter != null) {
            // The first argument is the user field name, "nickName" or "signature", chosen by the
            // same flag.
            mUserPresenter.updateUser(isNickName?"nickName":"signature",content);
        }
    }

    @Override
    public void deleteUserSuccess(BaseObjectBean baseObjectBean) {}

    @Override
    public void onSelector(String type, Dialog dialog) {
        if(mUpdateUserInfoSexTag != null) {
            mUpdateUserInfoSexTag.setText(type);
        }
    }

    private void initLoadLoading() {
        mLoadDialog = new LoadingDialog.Builder(mContext).build();
    }

    @Override
    public void showLoadFileDialog(boolean isShowDialog) {
        if(mLoadDialog != null) {
            if(isShowDialog) {
                mLoadDialog.show();
            } else {
                mLoadDialog.dismiss();
            }
        }
    }

    @Override
    public void requestUserInfoSuccess(BaseObjectBean<UserBean> bean) {
        if(bean.isSuccess()) {
            mCurUserBean = bean.getData();
            UserBean.save(bean.getData());
            UserBean.saveLocal(bean.getData());
            setUserData();
        }
    }

    @Override
    public void showLoading() {}

    @Override
    public void hideLoading() {}

    @Override
    public void deleteLoading(boolean isDelete) {}

    /**
     * 文件上传回调成功之后
     * @param url
     */
    @Override
    public void onLoadSuccess(String url) {
        // An empty url means there is nothing to store, so no head update is sent.
        if(url.equals("")) {
            return;
        }

        if(mUserPresenter != null) {
            mUserPresenter.updateUser("head",url);
        }
    }

    @Override
    public void onError(Object errorInfo) {}

    @Override
    public void onCancel() {}

    @Override
    public void onCallBack(boolean isGoCamera, Dialog dialog) {
        // The dialog is closed first, so the permission prompt or picker does not open on top of
        // it.
        dialog.dismiss();
        checkPermissions(isGoCamera);
    }

    private void checkPermissions(boolean isGoCamera) {

        // Before API 23 (M) permissions are granted at install, so the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermission(isGoCamera);
        } else {
            selectorMode(isGoCamera);
        }
    }

    private void selectorMode(boolean isGoCamera) {
        if(isGoCamera) {
            openCamera();
        } else {
            selectorPhotoAlbum();
        }
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        // Takes one photo, crops it under a circular dimmed mask with zoom only, and compresses
        // it; onResult receives the result through this activity as listener.
        PictureSelector.create(UpdateUserInfoActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .previewImage(true)
                .enableCrop(true)
                .setCircleDimmedColor(getResources().getColor(R.color.color_transparency_999999))
                .setCircleDimmedBorderColor(0xFFFFFFFF)
                .setCircleStrokeWidth(1)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .isDragFrame(false)
                .hideBottomControls(true)
                .compress(true)
                .forResult(UpdateUserInfoActivity.this);
    }

    /**
     * 打开相册
     */
    private void selectorPhotoAlbum() {
        // Single-image gallery picker, exactly one, no GIFs, no in-grid camera, with the same
        // circular crop and compression as openCamera; 909 is the request code passed along.
        PictureSelector.create(UpdateUserInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isWeChatStyle(false)
                .isCamera(false)
                .isZoomAnim(true)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .openClickSound(false)
                .selectionMedia(null)
                .previewEggs(true)
                .isGif(false)
                .previewImage(true)
                .enableCrop(true)
                .setCircleDimmedColor(getResources().getColor(R.color.color_transparency_999999))
                .setCircleDimmedBorderColor(0xFFFFFFFF)
                .setCircleStrokeWidth(1)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .isDragFrame(false)
                .hideBottomControls(true)
                .compress(true)
                .isAndroidQTransform(false)
                .forResult(909,UpdateUserInfoActivity.this);
    }

    @Override
    public void onResult(List result) {
        loadFile(result);
    }

    private void loadFile(List<LocalMedia> legalMedia) {
        if(legalMedia == null || legalMedia.size() == 0) {
            return;
        }
        LocalMedia media = legalMedia.get(0);
        String imgPath = "";
        // A compressed path wins over a cropped one. Otherwise, above API 28 (P) the Android Q
        // copy path is used, else the original. Example: a photo both cropped and compressed
        // uploads getCompressPath().
        if (media.isCompressed() || (media.isCut())) {
            imgPath = (media.isCompressed()) ? media.getCompressPath() : media.getCutPath();
        } else {
            imgPath = Build.VERSION.SDK_INT > Build.VERSION_CODES.P ? media.getAndroidQToPath() : media.getPath();
        }
        File file = new File(imgPath); //创建文件
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file); //表单类型
        // The server receives the image in the multipart field "picture" under the file's own
        // name.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("picture", file.getName(), requestBody);
        if(mLoadPresenter != null) {
            mLoadPresenter.loadFile(filePart);
        }
    }

    private void requestPermission(boolean isGoCamera) {
        // A fresh RxPermissions is made per request, bound to this activity.
        mRxPermissions = new RxPermissions(this);
        mRxPermissions.requestEachCombined(permissions)
                .subscribe(permission -> {
                    if (permission.granted) {
                        selectorMode(isGoCamera);
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        ToastUtils.showShort(getResources().getString(R.string.request_permission_error));
                    } else {
                        ToastUtils.showShort(getResources().getString(R.string.go_to_set_open_permissions));
                    }
                });
    }
}

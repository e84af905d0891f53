/*
 * Bottom sheet that asks where a new avatar comes from: camera or photo album. The choice goes to
 * CallBack.onCallBack, which dismisses the sheet; cancel and the backdrop dismiss directly.
 */
package com.dalbetra.cxx_futuresbooks.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.dalbetra.cxx_futuresbooks.R;
import com.winks.utils.base.BaseDialog;

public class BottomSelectDialog extends BaseDialog {

    private CallBack callBack;

    public interface CallBack {
        void onCallBack(boolean isGoCamera, Dialog dialog);
    }

    public BottomSelectDialog(Context context, CallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bottom_select;
    }

    @Override
    protected void initView() {
    }

    @OnClick({R.id.bottom_select_camera, R.id.bottom_select_album, R.id.bottom_select_cancel, R.id.bottom_select_box})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bottom_select_camera: //拍照
            case R.id.bottom_select_album: //相册
                if (callBack != null) {
                    callBack.onCallBack(view.getId() == R.id.bottom_select_camera, this);
                }
                break;
            case R.id.bottom_select_cancel:
            case R.id.bottom_select_box: //点击背景关闭
                dismiss();
                break;
        }
    }
}

/*
 * Bottom sheet shown when a web page links to an .apk: its one item hands over to the listener set
 * with setOnClickDialogItem; cancel and the backdrop dismiss, which runs any dismiss listener.
 */
package com.dalbetra.cxx_futuresbooks.dialog;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.dalbetra.cxx_futuresbooks.R;
import com.winks.utils.base.BaseDialog;

public class BottomDialog extends BaseDialog {

    private OnClickDialogItem onClickDialogItem;

    public interface OnClickDialogItem {
        void onClick();
    }

    public BottomDialog(Context context) {
        super(context);
    }

    public void setOnClickDialogItem(OnClickDialogItem onClickDialogItem) {
        this.onClickDialogItem = onClickDialogItem;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bottom;
    }

    @Override
    protected void initView() {
    }

    @OnClick({R.id.bottom_dialog_item, R.id.bottom_dialog_cancel, R.id.bottom_dialog_box})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bottom_dialog_item: //下载并安装
                if (onClickDialogItem != null) {
                    onClickDialogItem.onClick();
                }
                break;
            case R.id.bottom_dialog_cancel:
            case R.id.bottom_dialog_box: //点击背景关闭
                dismiss();
                break;
        }
    }
}

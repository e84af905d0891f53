/*
 * Dialog with no bound fields whose only behavior is to dismiss itself when the close image or the
 * outer box is tapped.
 */
package com.dalbetra.cxx_futuresbooks.dialog;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.dalbetra.cxx_futuresbooks.R;
import com.winks.utils.base.BaseDialog;

public class SignDialog extends BaseDialog {


    public SignDialog(Context context) {
        super(context);
    }

    @OnClick({R.id.sign_close_img, R.id.sign_box})
    public void onViewClicked(View view) {
        // Both ids fall into the same dismiss branch; other ids are ignored.
        switch (view.getId()) {
            case R.id.sign_close_img:
            case R.id.sign_box:
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sign;
    }

    @Override
    protected void initView() {
    }
}

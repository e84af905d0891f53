/*
 * Switch-account sheet: the saved accounts (current one first and marked), "add account" and "log
 * out current account". Picking another account makes it current through UserBean.save before the
 * callback, so the next user query on the mine screen asks for that account.
 */
package com.dalbetra.cxx_futuresbooks.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.adapter.UserAccountAdapter;
import com.dalbetra.cxx_futuresbooks.request.bean.UserBean;
import com.winks.utils.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class ChangeAccountDialog extends BaseDialog {
    @BindView(R.id.change_account_recycler_view)
    RecyclerView mRecyclerView;

    private CallBack callBack;
    private final List<UserBean> mUserList = new ArrayList<>();
    private UserAccountAdapter mAdapter;

    public interface CallBack {
        void addAccount(Dialog dialog);

        void onMoveClick(UserBean userBean, Dialog dialog);

        void outLoginCurrentAccount(Dialog dialog);
    }

    public ChangeAccountDialog(Context context, CallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    /**
     * Reloads the saved accounts on every showing; the list exists after the first super.show().
     */
    @Override
    public void show() {
        super.show();
        mUserList.clear();
        mUserList.addAll(UserBean.getLocalUsers());
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_change_account;
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new UserAccountAdapter(R.layout.item_change_account, mUserList);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Row 0 is the current account: tapping it only closes the sheet.
            if (position != 0) {
                UserBean user = mUserList.get(position);
                UserBean.save(user);
                if (callBack != null) {
                    callBack.onMoveClick(user, this);
                }
            }
            dismiss();
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.change_account_box, R.id.change_account_add, R.id.change_account_out_login, R.id.change_account_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_account_add: //添加账号
                if (callBack != null) {
                    callBack.addAccount(this);
                }
                break;
            case R.id.change_account_out_login: //退出当前账号
                if (callBack != null) {
                    callBack.outLoginCurrentAccount(this);
                }
                break;
            case R.id.change_account_cancel:
            case R.id.change_account_box: //点击背景关闭
                dismiss();
                break;
        }
    }
}

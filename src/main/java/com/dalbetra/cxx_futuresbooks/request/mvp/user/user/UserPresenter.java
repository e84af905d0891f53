/*
 * Drives the user screen. Each method returns at once if no view is attached, otherwise asks
 * UserMode for an Observable, composes it with the project's thread and lifecycle transformers
 * bound to mView, and routes the outcome back to the view. Update and delete turn a loading
 * indicator on before the request and off in every callback, network failure included. A
 * successful update also writes the new value into the UserBean from UserBean.getUserInfo before
 * passing it on.
 */
package com.dalbetra.cxx_futuresbooks.request.mvp.user.user;

import com.blankj.utilcode.util.SPUtils;
import com.dalbetra.cxx_futuresbooks.request.base.BaseObjectBean;
import com.dalbetra.cxx_futuresbooks.request.base.RequestSubscribe;
import com.dalbetra.cxx_futuresbooks.request.base.RxLifeCycleUtils;
import com.dalbetra.cxx_futuresbooks.request.base.RxThreadUtil;
import com.dalbetra.cxx_futuresbooks.request.bean.UserBean;
import com.winks.utils.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import static com.dalbetra.cxx_futuresbooks.utils.Constant.HEAD;
import static com.dalbetra.cxx_futuresbooks.utils.Constant.NICK_NAME;
import static com.dalbetra.cxx_futuresbooks.utils.Constant.PASSWORD;
import static com.dalbetra.cxx_futuresbooks.utils.Constant.SIGNATURE;
import static com.dalbetra.cxx_futuresbooks.utils.Constant.USER_ID;

public class UserPresenter extends BasePresenter<UserContract.view> implements UserContract.presenter{

    /**
     * Public and not final, so other code can replace the data source after construction.
     */
    public UserMode mode = new UserMode();

    @Override
    public void getUserInfo(String userId) {
        if (!isViewAttached()){return;}
        mode.getUserInfo(userId)
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .compose(RxLifeCycleUtils.bindToLifecycle(mView))
                .subscribe(new RequestSubscribe<BaseObjectBean<UserBean>>() {
                    @Override
                    protected void onRequestSuccess(BaseObjectBean<UserBean> response) {
                        mView.requestUserInfoSuccess(response);
                    }

                    @Override
                    protected void onRequestError(BaseObjectBean response) {
                        // Error responses go to the same callback as successes, so the view must
                        // tell them apart from the response itself.
                        mView.requestUserInfoSuccess(response);
                    }

                    @Override
                    protected void onNetWorkError() {

                    }
                });
    }

    @Override
    public void updateUser(String key, String value) {
        if (!isViewAttached()){return;}
        Map<String,Object> params = new HashMap<String, Object>();
        params.put(key,value);
        // The id is put after the caller's key, so a key of "id" would be overwritten by the user
        // id stored in SPUtils under USER_ID.
        params.put("id", SPUtils.getInstance().getString(USER_ID));
        mView.showLoading();
        mode.updateUser(params)
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .compose(RxLifeCycleUtils.bindToLifecycle(mView))
                .subscribe(new RequestSubscribe<BaseObjectBean>() {
                    @Override
                    protected void onRequestSuccess(BaseObjectBean response) {
                        // Only NICK_NAME, HEAD, SIGNATURE and PASSWORD change the bean:
                        // updateUser(NICK_NAME, "Tom") sets its nick name to "Tom", while any
                        // other key leaves it as returned.
                        UserBean userBean = UserBean.getUserInfo();
                        if (userBean != null) {
                            if (key.equals(NICK_NAME)) {
                                userBean.setNickName(value);
                            } else if (key.equals(HEAD)) {
                                userBean.setHead(value);
                            } else if (key.equals(SIGNATURE)) {
                                userBean.setSignature(value);
                            } else if (key.equals(PASSWORD)) {
                                userBean.setPassword(value);
                            }
                        }
                        // The server's data is replaced by the patched bean, or null if none was
                        // returned, so the view gets the updated user through the same callback as
                        // getUserInfo.
                        response.setData(userBean);
                        mView.requestUserInfoSuccess(response);
                        mView.hideLoading();
                    }

                    @Override
                    protected void onRequestError(BaseObjectBean response) {
                        mView.requestUserInfoSuccess(response);
                        mView.hideLoading();
                    }

                    @Override
                    protected void onNetWorkError() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void deleteUser(String userId) {
        if (!isViewAttached()){return;}
        // Switched on here and off in all three callbacks; success and error responses both reach
        // deleteUserSuccess.
        mView.deleteLoading(true);
        mode.deleteUser(userId)
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .compose(RxLifeCycleUtils.bindToLifecycle(mView))
                .subscribe(new RequestSubscribe<BaseObjectBean>() {
                    @Override
                    protected void onRequestSuccess(BaseObjectBean response) {
                        mView.deleteLoading(false);
                        mView.deleteUserSuccess(response);
                    }

                    @Override
                    protected void onRequestError(BaseObjectBean response) {
                        mView.deleteLoading(false);
                        mView.deleteUserSuccess(response);
                    }

                    @Override
                    protected void onNetWorkError() {
                        mView.deleteLoading(false);
                    }
                });

    }
}

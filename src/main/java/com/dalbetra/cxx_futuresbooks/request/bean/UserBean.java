package com.dalbetra.cxx_futuresbooks.request.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import static com.dalbetra.cxx_futuresbooks.utils.Constant.USER_ID;
import static com.dalbetra.cxx_futuresbooks.utils.Constant.USER_INFO;

/**
 * User of the login, register and query replies. The static helpers keep the login state in
 * SPUtils: "userId" (a String, "" when logged out), "user_info" (this bean as JSON) and
 * "user_list" (JSON array of the accounts saved on this device, for the switch-account dialog).
 */
@SuppressWarnings("all")
public class UserBean {
    private static final String USER_LIST = "user_list";

    private String id;
    private String nickName;
    private String head;
    private String signature;
    private String password;

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Makes user the current one ("userId" and "user_info"), and refreshes its entry in the saved
     * list if it is there. Null is ignored.
     */
    public static void save(UserBean user) {
        if (user == null) return;
        SPUtils.getInstance().put(USER_INFO, GsonUtils.toJson(user));
        SPUtils.getInstance().put(USER_ID, user.getId());
        List<UserBean> users = readUsers();
        int index = indexOf(users, user.getId());
        if (index != -1) {
            users.set(index, user);
            writeUsers(users);
        }
    }

    /**
     * As save, and also adds user to the saved list (or replaces the entry with the same id).
     */
    public static void saveLocal(UserBean user) {
        if (user == null) return;
        save(user);
        List<UserBean> users = readUsers();
        int index = indexOf(users, user.getId());
        if (index == -1) {
            users.add(user);
        } else {
            users.set(index, user);
        }
        writeUsers(users);
    }

    /**
     * The current user from "user_info", or null when logged out.
     */
    public static UserBean getUserInfo() {
        return GsonUtils.fromJson(SPUtils.getInstance().getString(USER_INFO), UserBean.class);
    }

    /**
     * Logs the current user out; the saved list is kept.
     */
    public static void cancelLoginOut() {
        SPUtils.getInstance().remove(USER_ID);
        SPUtils.getInstance().remove(USER_INFO);
    }

    /**
     * The current account was deleted: drops it from the saved list, then logs out.
     */
    public static void cancelUserInfo() {
        List<UserBean> users = readUsers();
        int index = indexOf(users, SPUtils.getInstance().getString(USER_ID));
        if (index != -1) {
            users.remove(index);
            writeUsers(users);
        }
        cancelLoginOut();
    }

    /**
     * The accounts saved on this device, the current one first.
     */
    public static List<UserBean> getLocalUsers() {
        List<UserBean> users = readUsers();
        int index = indexOf(users, SPUtils.getInstance().getString(USER_ID));
        if (index > 0) {
            users.add(0, users.remove(index));
        }
        return users;
    }

    private static List<UserBean> readUsers() {
        List<UserBean> users = GsonUtils.fromJson(SPUtils.getInstance().getString(USER_LIST),
                GsonUtils.getListType(UserBean.class));
        return users == null ? new ArrayList<>() : users;
    }

    private static void writeUsers(List<UserBean> users) {
        SPUtils.getInstance().put(USER_LIST, GsonUtils.toJson(users));
    }

    private static int indexOf(List<UserBean> users, String id) {
        for (int i = 0; i < users.size(); i++) {
            if (TextUtils.equals(users.get(i).getId(), id)) return i;
        }
        return -1;
    }
}

package com.dalbetra.cxx_futuresbooks.request.base;

/**
 * Reply envelope of the backend: {"success":bool,"msg":string,"code":int,"data":T}. Gson fills the
 * fields by name; RequestSubscribe builds failed instances for client side errors.
 */
@SuppressWarnings("all")
public class BaseObjectBean<T> {
    public boolean success;
    /**
     * Server message, toasted by RequestSubscribe when success is false.
     */
    public String msg;
    public int code;
    private T data;

    public BaseObjectBean() {
    }

    public BaseObjectBean(boolean success, String msg, int code) {
        this.success = success;
        this.msg = msg;
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

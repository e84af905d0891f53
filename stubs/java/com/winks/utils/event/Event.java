// Stand-in for com.winks.utils (the original app's base/utility library, not served): Event, the
// message the app posts on EventBus.
package com.winks.utils.event;

/**
 * An EventBus message: a code saying what happened, an optional text and an optional payload.
 */
public class Event<T> {

    private final int code;
    private final String msg;
    private final T data;

    public Event(int code) {
        this(code, null, null);
    }

    public Event(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}

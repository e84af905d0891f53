/*
 * Unchecked exception carrying a server error code, which RetrofitException passes through
 * unchanged.
 */
package com.dalbetra.cxx_futuresbooks.request.base;

public class ServerException extends RuntimeException{
    public int code;

    public ServerException(int code, String message ) {
        super(message);
        this.code = code;
    }
}

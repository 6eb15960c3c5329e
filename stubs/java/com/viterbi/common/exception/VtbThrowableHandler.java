// Stand-in for the maker's base library (called members only).
package com.viterbi.common.exception;

public class VtbThrowableHandler {
    private final String message;

    public VtbThrowableHandler(Throwable throwable) {
        message = "网络请求失败：" + throwable.getMessage();
    }

    public String getMessage() {
        return message;
    }
}

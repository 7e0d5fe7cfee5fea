package com.keep.mvplibrary.bean;

/**
 * 异常消息
 */
public class ExceptionEvent {
    /**
     * Text of the failure; the constructor stores it as given, null included.
     */
    private String message;

    public ExceptionEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

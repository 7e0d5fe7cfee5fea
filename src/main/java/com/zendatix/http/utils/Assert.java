package com.zendatix.http.utils;

/**
 * 参数检查
 */
public class Assert {

    /**
     * Fails at once with the given message instead of a later, unexplained NullPointerException.
     */
    public static void checkNull(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }
}

package com.zendatix.http;

import com.zendatix.http.wrapper.PostFileWrapper;

import okhttp3.OkHttpClient;

/**
 * OkHttp 的简单封装
 */
public class QuietOkHttp {
    public static final String TAG = "QuietOkHttp";

    /**
     * One client serves all requests, so its connection pool and dispatcher threads are shared.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * 上传文件：postFile(url).uploadFile(key, files).execute(callBack)
     */
    public static PostFileWrapper postFile(String url) {
        return new PostFileWrapper(client, url);
    }
}

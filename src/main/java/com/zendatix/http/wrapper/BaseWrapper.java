package com.zendatix.http.wrapper;

import com.zendatix.http.callback.StringCallBack;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 请求构建的基类：子类在 build() 中用 url、header、参数和 tag 组出 Request，execute 异步发送
 */
public abstract class BaseWrapper<T extends BaseWrapper<T>> {
    /**
     * T is the subclass itself, as PostFileWrapper declares.
     */
    protected OkHttpClient client;
    protected String method;
    protected String mUrl;
    /**
     * Insertion order is kept, so headers and parameters go out in the order added.
     */
    protected Map<String, String> mHeaders = new LinkedHashMap<>();
    protected Map<String, String> mParams = new LinkedHashMap<>();
    protected Object mTag;

    public BaseWrapper(OkHttpClient client, String method, String url) {
        this.client = client;
        this.method = method;
        this.mUrl = url;
    }

    protected abstract Request build();

    /**
     * The call is asynchronous, but build() runs first on the calling thread. Its exceptions reach
     * the caller, not the callback.
     */
    public void execute(StringCallBack callBack) {
        client.newCall(build()).enqueue(callBack);
    }
}

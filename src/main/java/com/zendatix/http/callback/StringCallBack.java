package com.zendatix.http.callback;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 以字符串返回结果的回调；onSuccess / onFailure 都在主线程执行
 */
public abstract class StringCallBack implements Callback {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected abstract void onSuccess(Call call, String response);

    public abstract void onFailure(Call call, Exception e);

    @Override
    public void onFailure(final Call call, final IOException e) {
        // OkHttp calls back on its own thread; posting moves user code to the main thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The cast picks the abstract overload; without it this method would call itself
                // forever.
                onFailure(call, (Exception) e);
            }
        });
    }

    @Override
    public void onResponse(final Call call, Response response) {
        try {
            if (!response.isSuccessful()) {
                // Passing an IOException selects the overload above, so this also reaches the main
                // thread, e.g. as "HTTP 404".
                onFailure(call, new IOException("HTTP " + response.code()));
                return;
            }
            // The body is read here on the worker thread, because the finally block closes the
            // response.
            final String body = response.body().string();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onSuccess(call, body);
                }
            });
        } catch (IOException e) {
            onFailure(call, e);
        } finally {
            response.close();
        }
    }
}

package com.zendatix.http.wrapper;

import com.zendatix.http.utils.Assert;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Builds a GET request whose parameters are appended to the URL as a query string rather than sent
 * in a body.
 */
public class GetWrapper extends BaseWrapper<GetWrapper> {
    public GetWrapper(OkHttpClient client, String url) {
        super(client, "GET", url);
    }

    @Override
    protected Request build() {
        Assert.checkNull(mUrl, "GET 请求链接不能为空!");
        Request.Builder builder = new Request.Builder();
        /**
         * 添加 header
         */
        for (Map.Entry<String, String> entry : mHeaders.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        /**
         * 注意 get  add 参数的拼写在url后面
         */
        builder.url(mUrl + appendHttpParams(mUrl, mParams));

        if (mTag != null) {
            builder.tag(mTag);
        }

        return builder.build();
    }

    /**
     * 拼接 http get url 请求中参数
     */
    private static String appendHttpParams(String url, Map<String, String> mParams) {
        // Keys and values are walked with two separate iterators over the same map, so each pair
        // stays matched only while the map is not modified during the loop.
        Iterator<String> iterator = mParams.keySet().iterator();
        Iterator<String> iteratorValue = mParams.values().iterator();
        StringBuffer sb = new StringBuffer();
        // "?" starts the query, or "&" joins a query the URL already has; it is appended even for an
        // empty parameter map, so such a URL ends in "?" or "&".
        sb.append(url.contains("?") ? "&" : "?");
        for (int i = 0; i < mParams.size(); i++) {
            String value = null;
            try {
                // Only values are URL-encoded; keys are appended as they are. If encoding throws,
                // value stays null and the text "null" is written.
                value = URLEncoder.encode(iteratorValue.next(), "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
            sb.append(iterator.next() + "=" + value);
            // The separator is skipped after the last pair, so {a=1, b=2} becomes "?a=1&b=2".
            if (i != mParams.size() - 1) {
                sb.append("&");
            }
        }
        return sb.toString();
    }
}

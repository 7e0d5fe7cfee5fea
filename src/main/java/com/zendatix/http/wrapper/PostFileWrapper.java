package com.zendatix.http.wrapper;

import com.zendatix.http.utils.Assert;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 以 multipart/form-data 上传文件的 POST 请求
 */
public class PostFileWrapper extends BaseWrapper<PostFileWrapper> {
    private String mFileKey;
    private List<File> mFiles = new ArrayList<>();

    public PostFileWrapper(OkHttpClient client, String url) {
        super(client, "POST", url);
    }

    /**
     * Keeps the given list itself, so changes to it before build() show up in the upload.
     */
    public PostFileWrapper uploadFile(String key, List<File> files) {
        this.mFileKey = key;
        this.mFiles = files;
        return this;
    }

    @Override
    protected Request build() {
        Assert.checkNull(mUrl, "POST 请求链接不能为空!");
        // Parameters come before files in the body. OkHttp refuses to build a multipart body with
        // no parts, so at least one parameter or file is needed.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : mParams.entrySet()) {
            body.addFormDataPart(entry.getKey(), entry.getValue());
        }
        for (File file : mFiles) {
            // The type is guessed from the file extension; unknown ones go as
            // application/octet-stream.
            String type = URLConnection.guessContentTypeFromName(file.getName());
            MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
            // The file is read when the request is sent, not here, so it must still exist then.
            body.addFormDataPart(mFileKey, file.getName(), RequestBody.create(mediaType, file));
        }
        Request.Builder builder = new Request.Builder().url(mUrl).post(body.build());
        for (Map.Entry<String, String> entry : mHeaders.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        if (mTag != null) {
            builder.tag(mTag);
        }
        return builder.build();
    }
}

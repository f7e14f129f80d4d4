// Stand-in for the host app's base module: uploads an image file through the gateway (api
// image.upload, the file's bytes in Base64) and gives the URL the backend answers with
// ({"url": ...}) to the callback, on the main thread.
package com.fenvolin.jalbelor.base.util;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.fenvolin.jalbelor.network.ApiExecManager;
import com.fenvolin.jalbelor.network.Callback;
import com.fenvolin.jalbelor.network.api.IRequestError;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;

public class ImageUploadUtil {

    public static void uploadImage(Context context, String localPath, ImageUploadCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("name", new File(localPath).getName());
            params.put("data", Base64.getEncoder().encodeToString(Files.readAllBytes(new File(localPath).toPath())));
        } catch (IOException e) {
            callback.onFail(String.valueOf(e.getMessage()), e);
            return;
        }
        ApiExecManager.getInstance().asyncThorRequest("upload", "image.upload", "1.0", params, new Callback.DefaultCommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                String url = result.getString("url");
                callback.onSuccess(localPath, url, url);
            }

            @Override
            public void onFail(IRequestError error) {
                callback.onFail(error.getDescription(), new IOException(error.getDescription()));
            }
        });
    }

    public interface ImageUploadCallback {
        void onSuccess(String localPath, String bigUrl, String smallUrl);

        void onFail(String message, Throwable error);
    }
}

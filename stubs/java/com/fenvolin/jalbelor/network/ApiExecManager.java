// Stand-in for the host app's network module: the gateway client. A request is an HTTP POST of the
// params as JSON to <gateway>/<service>/<api>/<version>, where the gateway is the system property
// fellowship.gateway (default http://localhost:8790). The answer is
// {"status":{"code":0,"message":""},"result":...}; code 0 gives the result, parsed into the
// callback's type argument, to onSuccess; any other code, a non-2xx reply or an I/O error goes to
// onFail. The callbacks run on the main thread.
package com.fenvolin.jalbelor.network;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvolin.jalbelor.network.api.IRequestError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiExecManager {
    private static final ApiExecManager INSTANCE = new ApiExecManager();

    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "api-exec");
        thread.setDaemon(true);
        return thread;
    });

    public static ApiExecManager getInstance() {
        return INSTANCE;
    }

    public <T> void asyncThorRequest(String service, String api, String version, Callback.DefaultCommonCallback<T> callback) {
        asyncThorRequest(service, api, version, null, callback);
    }

    public <T> void asyncThorRequest(String service, String api, String version, Map<String, ?> params,
                                     Callback.DefaultCommonCallback<T> callback) {
        String url = System.getProperty("fellowship.gateway", "http://localhost:8790") + "/" + service + "/" + api + "/" + version;
        String body = JSON.toJSONString(params == null ? new HashMap<String, Object>() : params);
        Handler main = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            Object answer;
            try {
                answer = post(url, body);
            } catch (IOException e) {
                answer = new RequestError(-1, String.valueOf(e.getMessage()));
            }
            Object result = answer;
            main.post(() -> deliver(result, callback));
        });
    }

    /**
     * Fetches url (GET) into the file at path, off the main thread; the callbacks run on that
     * thread.
     */
    public void asyncThorDownloadRequest(String url, String path, Callback.DownloadCallback callback) {
        executor.execute(() -> {
            File file = new File(path);
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                int code = connection.getResponseCode();
                if (code < 200 || code > 299) {
                    callback.onFail(new RequestError(code, "HTTP " + code));
                } else {
                    file.getParentFile().mkdirs();
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        long total = connection.getContentLengthLong();
                        long done = in.transferTo(out);
                        callback.onDownloadProgress(total, done);
                    }
                    callback.onSuccess(file);
                }
            } catch (IOException e) {
                callback.onFail(new RequestError(-1, String.valueOf(e.getMessage())));
            }
            callback.onFinished();
        });
    }

    /** The parsed envelope of a 2xx reply, or the RequestError of a non-2xx one. */
    private static Object post(String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        int code = connection.getResponseCode();
        if (code < 200 || code > 299) {
            return new RequestError(code, "HTTP " + code);
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return JSON.parseObject(bytes.toString(StandardCharsets.UTF_8.name()));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> void deliver(Object answer, Callback.DefaultCommonCallback<T> callback) {
        if (answer instanceof RequestError) {
            callback.onFail((RequestError) answer);
        } else {
            JSONObject envelope = (JSONObject) answer;
            JSONObject status = envelope.getJSONObject("status");
            int code = status == null ? -1 : status.getIntValue("code");
            if (code != 0) {
                callback.onFail(new RequestError(code, status == null ? "" : status.getString("message")));
            } else {
                Object result = envelope.get("result");
                Type type = resultType(callback.getClass());
                if (result == null) {
                    callback.onSuccess(null);
                } else if (type == String.class) {
                    callback.onSuccess((T) (result instanceof String ? result : JSON.toJSONString(result)));
                } else {
                    callback.onSuccess(JSON.parseObject(JSON.toJSONString(result), type));
                }
            }
        }
        callback.onFinished();
    }

    private static Type resultType(Class<?> c) {
        for (; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == Callback.DefaultCommonCallback.class) {
                Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                return argument instanceof Class || argument instanceof ParameterizedType ? argument : Object.class;
            }
        }
        return Object.class;
    }

    private static final class RequestError implements IRequestError {
        private final int code;
        private final String message;

        RequestError(int code, String message) {
            this.code = code;
            this.message = message;
        }

        @Override
        public String getDescription() {
            return message;
        }

        @Override
        public String getErrorMsg() {
            return message;
        }

        @Override
        public int getApiErrorCode() {
            return code;
        }
    }
}

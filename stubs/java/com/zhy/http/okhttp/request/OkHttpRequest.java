/* Stand-in for the okhttp-utils 1.x request builder (a fork with put and delete), written from the app's calls; hands on to OkHttp 3. */
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpRequest {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private interface BodyReader<T> {
        T read(ResponseBody body) throws IOException;
    }

    /**
     * Parameters go into the query for get and delete, into a form body for post and put, and into
     * a multipart body beside the files for upload. Callbacks arrive on the main thread.
     */
    public static class Builder {
        private String url;
        private final Map<String, String> params = new LinkedHashMap<>();
        private final List<Pair<String, File>> files = new ArrayList<>();
        private String destFileDir;
        private String destFileName;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder params(Map<String, String> params) {
            if (params != null) {
                this.params.putAll(params);
            }
            return this;
        }

        public Builder addParams(String key, String value) {
            params.put(key, value);
            return this;
        }

        @SafeVarargs
        public final Builder files(Pair<String, File>... files) {
            this.files.addAll(Arrays.asList(files));
            return this;
        }

        public Builder destFileName(String destFileName) {
            this.destFileName = destFileName;
            return this;
        }

        public Builder destFileDir(String destFileDir) {
            this.destFileDir = destFileDir;
            return this;
        }

        public void get(Callback<String> callback) {
            send(new Request.Builder().url(urlWithQuery()).get(), callback, ResponseBody::string);
        }

        public void post(Callback<String> callback) {
            send(new Request.Builder().url(url).post(form()), callback, ResponseBody::string);
        }

        public void put(Callback<String> callback) {
            send(new Request.Builder().url(url).put(form()), callback, ResponseBody::string);
        }

        public void delete(Callback<String> callback) {
            send(new Request.Builder().url(urlWithQuery()).delete(), callback, ResponseBody::string);
        }

        public void upload(Callback<String> callback) {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : params.entrySet()) {
                body.addFormDataPart(param.getKey(), param.getValue());
            }
            for (Pair<String, File> file : files) {
                body.addFormDataPart(file.first, file.second.getName(),
                        RequestBody.create(MediaType.get("application/octet-stream"), file.second));
            }
            send(new Request.Builder().url(url).post(body.build()), callback, ResponseBody::string);
        }

        public void download(final Callback<File> callback) {
            final File dest = new File(destFileDir, destFileName);
            send(new Request.Builder().url(urlWithQuery()).get(), callback, body -> save(body, dest, callback));
        }

        private String urlWithQuery() {
            HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.addQueryParameter(param.getKey(), param.getValue());
            }
            return builder.build().toString();
        }

        private RequestBody form() {
            FormBody.Builder body = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                body.add(param.getKey(), param.getValue());
            }
            return body.build();
        }
    }

    private static <T> void send(Request.Builder request, final Callback<T> callback, final BodyReader<T> reader) {
        CLIENT.newCall(request.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(call, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final T result = reader.read(body);
                    onMainThread(() -> {
                        callback.onResponse(result);
                        callback.onResponse(result, 0);
                    });
                } catch (IOException e) {
                    deliverError(call, e, callback);
                }
            }
        });
    }

    private static void deliverError(final Call call, final Exception e, final Callback<?> callback) {
        final com.squareup.okhttp.Request request =
                new com.squareup.okhttp.Request.Builder().url(call.request().url().toString()).build();
        onMainThread(() -> {
            callback.onError(request, e);
            callback.onError(call, e, 0);
        });
    }

    /** Writes the body to dest, telling the callback of each further percent written. */
    private static File save(ResponseBody body, File dest, final Callback<File> callback) throws IOException {
        File dir = dest.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        long total = body.contentLength();
        long written = 0;
        int percent = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                written += n;
                if (total > 0 && written * 100 / total > percent) {
                    percent = (int) (written * 100 / total);
                    final float progress = percent / 100f;
                    onMainThread(() -> callback.inProgress(progress));
                }
            }
        }
        return dest;
    }

    private static void onMainThread(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}

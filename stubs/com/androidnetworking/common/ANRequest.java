/*
 * Stand-in for Fast Android Networking's request, which the registry doesn't serve: only the
 * members that the app calls. The request is made off the main thread with HttpURLConnection and
 * the listener is called back on the main thread: onResponse with the reply, onError when the
 * connection fails, the status is an error or the body isn't a JSON object.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class ANRequest {

    private final Builder builder;

    private ANRequest(Builder builder) {
        this.builder = builder;
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        // Each call starts its own thread, unlike Fast Android Networking, which queues requests
        // on its shared executor.
        new Thread(() -> {
            try {
                JSONObject response = new JSONObject(fetch());
                mainThread.post(() -> listener.onResponse(response));
            } catch (Exception e) {
                ANError error = new ANError(e.toString());
                mainThread.post(() -> listener.onError(error));
            }
        }).start();
    }

    private String fetch() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(builder.url).openConnection();
        try {
            connection.setRequestMethod(builder.method);
            builder.headers.forEach(connection::setRequestProperty);
            if (builder.body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(builder.body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            // A status of 400 or more becomes an ANError holding only this message, unlike Fast
            // Android Networking, whose ANError also gives the status code and error body.
            if (status >= 400) {
                throw new IOException("HTTP " + status + " from " + builder.url);
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }

    public static class Builder {
        private final String method;
        private final String url;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private JSONObject body;

        public Builder(String method, String url) {
            this.method = method;
            this.url = url;
        }

        // Requests run one thread each, so the priority changes nothing here.
        public Builder setPriority(Priority priority) {
            return this;
        }

        public Builder addHeaders(String key, String value) {
            headers.put(key, value);
            return this;
        }

        public Builder addJSONObjectBody(JSONObject body) {
            this.body = body;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}

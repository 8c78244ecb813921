package com.zhy.http.okhttp.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.junit.After;
import org.junit.Before;
import org.junit.Ignore;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// OkHttp 3.14.9 needs okio >= 1.13 (okio.Options); the pom resolves okhttp 2.7.5's okio 1.6.0 until it pins 1.17.2
@Ignore("needs com.squareup.okio:okio:1.17.2 pinned in pom.xml")
@RunWith(RobolectricTestRunner.class)
public class OkHttpRequestTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    private String base;
    private final List<Object> results = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // answers "<method> <query> <body>", or 500 on /fail
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] answer = (exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery() + " " + body)
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/fail") ? 500 : 200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void awaitResults(int count) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (results.size() < count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(count, results.size());
    }

    @Test
    public void postSendsFormAndAnswersBothShapesOnMainThread() throws Exception {
        new OkHttpRequest.Builder().url(base + "/user/focus?pt=android").addParams("focusedUserID", "7")
                .post(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        assertSame(Looper.getMainLooper().getThread(), Thread.currentThread());
                        results.add(response);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        results.add(response);
                    }
                });
        awaitResults(2);
        assertEquals("POST pt=android focusedUserID=7", results.get(0));
        assertEquals(results.get(0), results.get(1));
    }

    @Test
    public void getPutsParamsInQueryAndServerErrorGoesToOnError() throws Exception {
        new OkHttpRequest.Builder().url(base + "/fail").addParams("id", "3").get(new StringCallback() {
            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                results.add(request.urlString());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                results.add(e);
            }
        });
        awaitResults(2);
        assertEquals(base + "/fail?id=3", results.get(0));
        assertTrue(results.get(1) instanceof Exception);
    }

    @Test
    public void downloadWritesTheFile() throws Exception {
        File dir = new File(folder.getRoot(), "newle");
        new OkHttpRequest.Builder().url(base + "/splash.jpg").destFileDir(dir.getPath()).destFileName("splash.jpg")
                .download(new Callback<File>() {
                    @Override
                    public void onResponse(File file) {
                        results.add(file);
                    }
                });
        awaitResults(1);
        File file = (File) results.get(0);
        assertNotNull(file);
        assertEquals("GET null ", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        assertEquals(new File(dir, "splash.jpg"), file);
    }
}

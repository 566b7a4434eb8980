/*
 * Checks that RetrofitFactroy attaches the stored access token as a "token" header only to
 * services built with the token flag set. A loopback HTTP server records each request's token
 * header and answers every path with one success body. setUp saves that server's address as the
 * base URL before any service is built, and tearDown stops it. Each call blocks on the first
 * emission, so the recorded tokens come in call order.
 */
package com.tordeza.recharge.net;

import android.content.Context;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.tordeza.recharge.model.base.BaseModel;
import com.tordeza.recharge.utils.DataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.http.POST;
import rx.Observable;

import static org.junit.Assert.assertEquals;

/**
 * The token rule of the two services Factory hands out, against a server on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrofitFactroyTest {

    /**
     * A one-call service that posts to "echo" under the saved base URL; the server's root context
     * catches it whatever the path.
     */
    interface Echo {
        @POST("echo")
        Observable<BaseModel<String>> echo();
    }

    private HttpServer server;
    /**
     * The server's handler thread adds to this list while the test thread reads it, hence the lock
     * on add; a request without the header records null.
     */
    private final List<String> tokens = new ArrayList<String>();
    private Context context;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port, which is read back below to build the base URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                synchronized (tokens) {
                    tokens.add(exchange.getRequestHeaders().getFirst("token"));
                }
                // errcode 0 with data "ok" is parsed into BaseModel<String>, whose data the first
                // assertion reads.
                byte[] body = "{\"errcode\":0,\"data\":\"ok\"}".getBytes("UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        context = RuntimeEnvironment.getApplication();
        // This is saved before any service is built, so the factory reaches this server's port;
        // the trailing slash makes "echo" resolve under it.
        DataManager.getInstance(context).saveTempData("server_url",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void onlyTheTokenServiceSendsTheStoredToken() {
        DataManager.getInstance(context).saveTempData("access_token", "first");
        assertEquals("ok", call(true).getData());
        call(false);
        // A token saved later (a new login) goes out with the next request.
        DataManager.getInstance(context).saveTempData("access_token", "second");
        call(true);
        // Three calls give three entries in order: the first token, null from the service built
        // without the token flag, then the token saved after the second call.
        assertEquals(Arrays.asList("first", null, "second"), tokens);
    }

    /**
     * Builds a service from the factory with or without the token flag and blocks until its single
     * reply arrives.
     */
    private BaseModel<String> call(boolean isAddToken) {
        return RetrofitFactroy.getInstance(isAddToken, context).getService(Echo.class).echo()
                .toBlocking().first();
    }
}

package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for the app's backend (no address known, not to be had): a small HTTP server on
 * loopback, in memory, answering the paths of net/RetrofitService.java in the envelope that
 * NetManager reads. Each started server has its own fresh State.
 * Run: java -cp ... server.BackendServer [port]   (default 8080, the app's default server_url).
 */
public class BackendServer {

    private final HttpServer http;
    private final ExecutorService pool;
    private final State state = new State();
    private final Map<String, Routes> routes = new HashMap<String, Routes>();

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }
        });
        http.setExecutor(pool);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free port) and returns it running. */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.add(new AccountRoutes());
        server.add(new HomeRoutes());
        server.add(new PageRoutes());
        server.add(new WalletRoutes());
        server.add(new ChargingRoutes());
        server.add(new PowerRoutes());
        server.add(new InvoiceRoutes());
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in at " + server.getBaseUrl() + " (Ctrl-C stops it)");
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Test hook: the last captcha made for phone and not used yet, or null. */
    public String captchaFor(String phone) {
        synchronized (state) {
            return state.captchas.get(phone);
        }
    }

    /** Test hook: registers phone with password and logs it in; returns the session token. */
    public String signUp(String phone, String password) {
        synchronized (state) {
            State.User u = state.newUser(phone);
            u.password = password;
            return state.newToken(u);
        }
    }

    /** Test hook: moves the server's clock forward (calls and charges progress with it). */
    public void later(long seconds) {
        synchronized (state) {
            state.clockOffset += seconds * 1000;
        }
    }

    private void add(Routes r) {
        for (String path : r.paths()) {
            if (routes.put(path, r) != null) {
                throw new IllegalStateException("path answered twice: " + path);
            }
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        String key = path;
        String param = null;
        if (!routes.containsKey(key) && path.lastIndexOf('/') > 0) {
            key = path.substring(0, path.lastIndexOf('/')) + "/*";
            param = path.substring(path.lastIndexOf('/') + 1);
        }
        Routes r = routes.get(key);
        byte[] body = readAll(exchange.getRequestBody());
        if (r == null) {
            System.out.println("backend: " + exchange.getRequestMethod() + " " + path + " -> 404");
            reply(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        String token = exchange.getRequestHeaders().getFirst("token");
        Call call = new Call(state, getBaseUrl(), param, body,
                exchange.getRequestHeaders().getFirst("Content-Type"),
                token == null || token.isEmpty() ? null : token);
        int errcode = Json.OK;
        Object data = null;
        try {
            synchronized (state) {
                state.settle();
                data = r.answer(key, call);
            }
        } catch (Json.Fail f) {
            errcode = f.code;
            data = f.data;
        } catch (Exception e) {
            e.printStackTrace();
            errcode = Json.SERVICE_ERROR;
        }
        if (data instanceof Call.Raw) {
            reply(exchange, 200, ((Call.Raw) data).type, ((Call.Raw) data).bytes);
        } else {
            System.out.println("backend: " + exchange.getRequestMethod() + " " + path + " -> " + errcode);
            reply(exchange, 200, "application/json;charset=UTF-8", Json.envelope(errcode, data));
        }
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    /** Test hook: the running state, for records at chosen times (lock it while changing it). */
    public State state() {
        return state;
    }

    /** Test hook: an order of phone that is going on, of the app's order type ("1" = charging). */
    public void orderGoingOn(String phone, String type) {
        synchronized (state) {
            State.Order o = new State.Order();
            o.orderRecordNum = "T" + state.nextId();
            o.userId = state.users.get(phone).id;
            o.type = type;
            state.orders.add(o);
        }
    }

    /** Test hook: a message to phone, sent daysAgo days before now. */
    public void message(String phone, String title, int daysAgo) {
        synchronized (state) {
            State.Message m = state.addMessage(state.users.get(phone), title, title);
            m.createTime = new java.util.Date(System.currentTimeMillis() - daysAgo * 24L * 3600 * 1000);
        }
    }

    /** Test hook: phone's user rates the vehicle (or the station of that id), as after an order. */
    public void comment(int vehicleId, String phone, int stars, String text) {
        synchronized (state) {
            State.Comment c = new State.Comment();
            c.vehicleId = vehicleId;
            c.user = state.users.get(phone);
            c.stars = stars;
            c.text = text;
            state.comments.add(c);
        }
    }
}

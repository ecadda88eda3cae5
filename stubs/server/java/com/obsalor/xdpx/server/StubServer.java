package com.obsalor.xdpx.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend server (the paths of requst/ApiServer.java), on loopback at the
 * address of the app's base_url setting, http://127.0.0.1:18080/. Not part of the app.
 *
 * Adding a part's paths: write a class implementing Routes (e.g. HomeRoutes) in this package, with
 * one line per path in its register(Router r), e.g.
 *     r.get("quote/enquiry/detail", rq -> ok(rq.store().find("enquiries", "id", rq.q("enquiryId"))));
 * and add "new HomeRoutes()," to PARTS below. Its data goes into resources/seed.json as a
 * top-level list (read with rq.store().list/find/filter/add). A handler answers Reply.ok(data) or
 * Reply.fail(code, msg), or a file with rq.answer(status, type, bytes); rq.need(msg, field) and
 * rq.user() refuse for it ("400" / "401").
 * Payment routes answer unpaid unless a test sets store().paymentsPaid.
 *
 * Tests: StubServer.start(StubServer.PORT) before the class (it keeps a running server),
 * StubServer.reset() before each test (seed reloaded, tokens and codes cleared), and
 * StubServer.store() to read or set what the server holds. Alone: main(), port as an argument.
 */
public final class StubServer {

    public static final int PORT = 18080;

    /** The route classes, one per part of the app. */
    private static final Routes[] PARTS = {
            new StartRoutes(),
            new AccountRoutes(),
            new EnquiryRoutes(),
            new QuoteRoutes(),
            new VinRoutes(),
            new OrderRoutes(),
            new MessagesRoutes(),
            new ChatRoutes(),
            new HomeRoutes(),
            new DealerRoutes(),
            new MineRoutes(),
            new SettingsRoutes(),
            new ShopRoutes(),
    };

    /** Where a server started by another class loader (another Robolectric sandbox) leaves its stop. */
    private static final String RUNNING = "xdpx.stubserver.running";

    private static HttpServer server;
    private static Store store;
    private static Router router;

    private StubServer() {
    }

    /** Starts the server on 127.0.0.1:port, unless it already runs there. */
    public static synchronized void start(int port) {
        if (server != null && server.getAddress().getPort() == port) return;
        stop();
        Object other = System.getProperties().get(RUNNING);
        if (other instanceof Runnable) ((Runnable) other).run();
        if (store == null) store = new Store();
        if (router == null) {
            Router r = new Router();
            for (Routes part : PARTS) part.register(r);
            router = r;
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("port " + port, e);
        }
        server.createContext("/", StubServer::handle);
        server.start();
        System.getProperties().put(RUNNING, (Runnable) StubServer::stop);
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        server = null;
        System.getProperties().remove(RUNNING);
    }

    /** Reloads the seed: back to the data the server starts with. */
    public static void reset() {
        store().reset();
    }

    public static synchronized Store store() {
        if (store == null) store = new Store();
        return store;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        start(port);
        System.out.println("Stand-in server on http://127.0.0.1:" + port + "/ (Ctrl-C stops it)");
    }

    private static void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject reply;
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Request rq = null;
        try {
            Map<String, String> params = new HashMap<>();
            Router.Handler h = router.match(ex.getRequestMethod(), path, params);
            if (h == null) {
                System.err.println("stand-in server: no route for " + ex.getRequestMethod() + " " + path);
                status = 404;
                reply = Reply.fail("404", "no route: " + ex.getRequestMethod() + " " + path);
            } else {
                rq = new Request(ex, path, params, store);
                synchronized (store) {
                    reply = h.handle(rq);
                }
            }
        } catch (Reply.Fail f) {
            reply = Reply.fail(f.code, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            reply = Reply.fail("500", String.valueOf(e));
        }
        byte[] out = reply == null ? null : reply.toString().getBytes(StandardCharsets.UTF_8);
        String type = "application/json;charset=UTF-8";
        if (rq != null && rq.answer != null && status == 200) {
            status = rq.answerStatus;
            type = rq.answerType;
            out = rq.answer;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}

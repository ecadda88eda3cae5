package com.obsalor.xdpx.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend server: the route table. A path is written as in ApiServer
 * (relative to the base URL, a leading "/" is dropped); a segment "{name}" is a path parameter,
 * read with Request.p("name"). Registering the same method and path twice fails at start.
 */
public class Router {

    /** Answers one request with an envelope: Reply.ok(data) or Reply.fail(code, msg). */
    public interface Handler {
        JsonObject handle(Request rq) throws Exception;
    }

    private static class Route {
        final String method;
        final String[] segs;
        final Handler handler;

        Route(String method, String[] segs, Handler handler) {
            this.method = method;
            this.segs = segs;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public void get(String path, Handler h) {
        add("GET", path, h);
    }

    public void post(String path, Handler h) {
        add("POST", path, h);
    }

    public void delete(String path, Handler h) {
        add("DELETE", path, h);
    }

    public void add(String method, String path, Handler h) {
        String[] segs = trim(path).split("/");
        for (Route r : routes) {
            if (r.method.equals(method) && String.join("/", r.segs).equals(String.join("/", segs))) {
                throw new IllegalStateException("route registered twice: " + method + " " + path);
            }
        }
        routes.add(new Route(method, segs, h));
    }

    /** The handler for method + path, filling params with the path's {name} values; null if none. */
    Handler match(String method, String path, Map<String, String> params) {
        String[] segs = trim(path).split("/");
        for (Route r : routes) {
            if (!r.method.equals(method) || r.segs.length != segs.length) continue;
            boolean same = true;
            for (int i = 0; i < segs.length && same; i++) {
                same = r.segs[i].startsWith("{") || r.segs[i].equals(segs[i]);
            }
            if (!same) continue;
            for (int i = 0; i < segs.length; i++) {
                if (r.segs[i].startsWith("{")) params.put(r.segs[i].substring(1, r.segs[i].length() - 1), segs[i]);
            }
            return r.handler;
        }
        return null;
    }

    private static String trim(String path) {
        while (path.startsWith("/")) path = path.substring(1);
        return path;
    }
}

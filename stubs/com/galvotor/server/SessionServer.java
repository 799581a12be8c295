package com.galvotor.server;

import com.galvotor.api.config.Constants;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the conference server's sign-in service, for tests and runs on this machine: a
 * plain HTTP server on 127.0.0.1 that holds the users its caller gives it. A POST to the sessions
 * path answers 201 with a fresh random token in the token header when the posted email and
 * password match a user, and 401 otherwise.
 */
public class SessionServer {

    private final Map<String, String> mUsers;
    private final HttpServer mServer;
    private int mRequestCount;
    private String mLastToken;

    public SessionServer(Map<String, String> users) throws IOException {
        mUsers = users;
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/api/v" + Constants.API_VERSION + "/sessions", this::handle);
        mServer.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    public synchronized int getRequestCount() {
        return mRequestCount;
    }

    public synchronized String getLastToken() {
        return mLastToken;
    }

    public void stop() {
        mServer.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        mRequestCount++;
        Map<String, String> fields = new HashMap<>();
        try (InputStream in = exchange.getRequestBody()) {
            for (String pair : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] nameValue = pair.split("=", 2);
                if (nameValue.length == 2) {
                    fields.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
                            URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
                }
            }
        }
        String password = mUsers.get(fields.get("user[mapbuzz_auth_attributes][email]"));
        if ("POST".equals(exchange.getRequestMethod()) && password != null
                && password.equals(fields.get("user[mapbuzz_auth_attributes][password]"))) {
            mLastToken = UUID.randomUUID().toString();
            exchange.getResponseHeaders().add(Constants.TOKEN_HEADER_KEY, mLastToken);
            exchange.sendResponseHeaders(201, -1);
        } else {
            exchange.sendResponseHeaders(401, -1);
        }
        exchange.close();
    }
}

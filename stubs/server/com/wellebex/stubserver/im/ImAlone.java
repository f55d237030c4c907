/*
 * Part of the replacement server that stands in for the app's IM server (which cannot be had).
 * Until StubServer starts the IM side and registers its routes: starts the TCP side and an HTTP
 * server of its own with /lbs and /im/send, once per JVM (the base URL lives in a System property,
 * as Robolectric loads this class anew per sandbox); returns that server's base URL.
 */
package com.wellebex.stubserver.im;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public final class ImAlone {
    private static final String BASE = "wellebex.stubserver.im.base";

    private ImAlone() {
    }

    public static String ensureStarted() {
        synchronized (System.getProperties()) {
            if (System.getProperty(BASE) == null) {
                ImServer.start();
                String[] base = new String[1];
                Thread starter = new Thread(() -> { // daemon: the server's threads inherit it
                    try {
                        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 50);
                        ImServer.routes(http);
                        http.start();
                        base[0] = "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort();
                    } catch (IOException e) {
                        throw new IllegalStateException(e);
                    }
                });
                starter.setDaemon(true);
                starter.start();
                try {
                    starter.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                System.setProperty(BASE, base[0]);
            }
            return System.getProperty(BASE);
        }
    }
}

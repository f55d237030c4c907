/*
 * Abstract SSLSocketFactory whose host and port overloads all get an unconnected socket from the
 * no-argument createSocket, then bind and connect it. Cipher-suite lists and layering over an
 * existing socket go to the platform default factory. That no-argument method is not overridden
 * here, so a subclass must supply it or the SocketFactory default throws. Subclasses also supply a
 * HostnameVerifier and can read the domain stored by setDomain.
 */
package com.wellebex.volley;

import com.ali.fixHelper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public abstract class BaseSSLSocketFactory extends SSLSocketFactory {
    /**
     * Protocol name that subclasses pass to SSLContext.getInstance.
     */
    protected final static String TLS = "TLS";
    /**
     * Null until setDomain is called; subclasses read it.
     */
    protected String              domain;

    static {
        fixHelper.fixfunc(new int[]{12073, 12074, 12075, 12076, 12077, 12078, 12079, 12080});
    }

    @Override
    public String[] getSupportedCipherSuites() {
        // Reports the platform defaults, not the suites of any context a subclass creates sockets
        // with.
        return getDefaultFactory().getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port,
                                      boolean autoClose) throws IOException {
        // Layers over an already connected socket; subclasses can override this to use their own
        // context.
        return getDefaultFactory().createSocket(socket, host, port, autoClose);
    }

    @Override
    public Socket createSocket(InetAddress host, int port)
        throws IOException {
        // connect is given no timeout, so it blocks until the connection succeeds or the OS gives
        // up.
        Socket socket = createSocket();
        socket.connect(new InetSocketAddress(host, port));
        return socket;
    }

    @Override
    public Socket createSocket(String host, int port)
        throws IOException, UnknownHostException {
        // The host name is resolved when the InetSocketAddress is built; if that fails the address
        // is unresolved and connect throws UnknownHostException.
        Socket socket = createSocket();
        socket.connect(new InetSocketAddress(host, port));
        return socket;
    }

    @Override
    public Socket createSocket(String host, int port,
                                      InetAddress localHost, int localPort) throws IOException,
        UnknownHostException {
        Socket socket = createSocket();
        // Binding before connect fixes the local address; a localPort of 0 lets the OS pick a free
        // port.
        socket.bind(new InetSocketAddress(localHost, localPort));
        socket.connect(new InetSocketAddress(host, port));
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress address, int port,
                                      InetAddress localAddress, int localPort) throws IOException {
        Socket socket = createSocket();
        socket.bind(new InetSocketAddress(localAddress, localPort));
        socket.connect(new InetSocketAddress(address, port));
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return getDefaultFactory().getDefaultCipherSuites();
    }

    private static SSLSocketFactory getDefaultFactory() {
        // The cast is needed because getDefault is declared to return SocketFactory.
        return (SSLSocketFactory) SSLSocketFactory.getDefault();
    }

    public abstract HostnameVerifier getHostnameVerifier();

    public void setDomain(String domain) {
        this.domain = domain;
    }
}

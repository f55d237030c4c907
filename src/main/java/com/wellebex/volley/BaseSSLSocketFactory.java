package com.wellebex.volley;

import com.ali.fixHelper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public abstract class BaseSSLSocketFactory extends SSLSocketFactory {
    protected final static String TLS = "TLS";
    protected String              domain;

    static {
        fixHelper.fixfunc(new int[]{12073, 12074, 12075, 12076, 12077, 12078, 12079, 12080});
    }

    @Override
    public native String[] getSupportedCipherSuites();

    @Override
    public native Socket createSocket(Socket socket, String host, int port,
                                      boolean autoClose) throws IOException;

    @Override
    public native Socket createSocket(InetAddress host, int port)
        throws IOException;

    @Override
    public native Socket createSocket(String host, int port)
        throws IOException, UnknownHostException;

    @Override
    public native Socket createSocket(String host, int port,
                                      InetAddress localHost, int localPort) throws IOException,
        UnknownHostException;

    @Override
    public native Socket createSocket(InetAddress address, int port,
                                      InetAddress localAddress, int localPort) throws IOException;

    @Override
    public native String[] getDefaultCipherSuites();

    public abstract HostnameVerifier getHostnameVerifier();

    public native void setDomain(String domain);
}

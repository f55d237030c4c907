/*
 * Creates TLS sockets from its own SSLContext, initialised with one inline X509TrustManager and no
 * key managers. getFixedSocketFactory builds one around the keystore from getDefaultKeystore and
 * returns null if anything throws; the constructor never reads its keystore argument. The
 * overrides of the no-argument and layering createSocket route creation through sslContext, so the
 * connecting overloads inherited from BaseSSLSocketFactory use it too.
 */
package com.wellebex.volley;

import com.ali.fixHelper;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class DefaultSSLSocketFactory extends BaseSSLSocketFactory {
    /**
     * This initialiser runs before the constructor body, which is why the constructor declares
     * NoSuchAlgorithmException.
     */
    SSLContext sslContext = SSLContext.getInstance(TLS);

    static {
        fixHelper.fixfunc(new int[]{6024, 6025, 6026});
    }

    public static BaseSSLSocketFactory getFixedSocketFactory() {
        BaseSSLSocketFactory socketFactory = null;
        try {
            // Any Throwable is swallowed, so callers must handle a null result.
            socketFactory = new DefaultSSLSocketFactory(getDefaultKeystore());
        } catch (Throwable e) {
        }
        return socketFactory;
    }

    public static KeyStore getDefaultKeystore() {
        KeyStore trustStore = null;
        try {
            trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null, null) sets up an empty store; if getInstance fails the result is null,
            // and if load fails an unloaded store is returned, in both cases after printing the
            // trace.
            trustStore.load(null, null);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return trustStore;
    }

    public DefaultSSLSocketFactory(KeyStore truststore)
        throws NoSuchAlgorithmException, KeyManagementException,
        KeyStoreException, UnrecoverableKeyException {
        super();
        X509TrustManager tm = new X509TrustManager() {
            static {
                fixHelper.fixfunc(new int[]{3060, 3061, 3062});
            }

            @Override
            public void checkClientTrusted(X509Certificate[] chain,
                                                  String authType)
                throws CertificateException {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain,
                                                  String authType)
                throws CertificateException {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };

        // Null key managers means no client certificate is offered; a null SecureRandom makes the
        // context use the default source.
        sslContext.init(null, new TrustManager[]{tm}, null);
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port,
                                      boolean autoClose) throws IOException, UnknownHostException {
        // Unlike the base class, layering uses sslContext instead of the platform default.
        return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
    }

    @Override
    public Socket createSocket() throws IOException {
        // Supplies the unconnected sockets that the base class overloads then bind and connect.
        return sslContext.getSocketFactory().createSocket();
    }

    /**
     * Accepts every host, or only the domain set by setDomain.
     */
    @Override
    public HostnameVerifier getHostnameVerifier() {
        // The comparison is an exact, case-insensitive match, so a subdomain of domain is
        // rejected; domain is read at each check, so a later setDomain also changes verifiers
        // handed out earlier.
        return (hostname, session) -> domain == null || domain.equalsIgnoreCase(hostname);
    }
}

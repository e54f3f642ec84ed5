/*
 * Builds a TLS socket factory that trusts the platform's default certificate authorities.
 */
package com.base.ssl;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class SslConfig {
    public static SSLSocketFactory createDefaultSocketFactory() {
        SSLSocketFactory ssfFactory = null;

        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system default trust store.
            tmf.init((KeyStore) null);
            TrustManager[] trustManagers = tmf.getTrustManagers();
            sc.init(null, trustManagers,
                    new SecureRandom());
            // If any step throws, the exception is dropped and null is returned, so callers must
            // handle a null factory.
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
            //do nothing
        }
        return ssfFactory;
    }
}

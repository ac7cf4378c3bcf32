/*
 * Builds one shared TLS context that trusts the certificates in the platform's default trust
 * store. Both static fields are set once, on class load, in textual order: trustManager is created
 * first so createContext can put it into the context, and if the two lines were swapped it would
 * still be null there. A failure is rethrown as IllegalStateException during class initialization,
 * which surfaces as ExceptionInInitializerError on first use.
 */
package com.mivotia.xp.network;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * HTTPS: 使用系统信任的证书
 */
public class SSLFactory {

    public static final X509TrustManager trustManager = systemTrustManager();
    public static final SSLContext sslContext = createContext();

    private static X509TrustManager systemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory fall back to the platform's default trusted
            // certificates.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
            throw new IllegalStateException("no X509TrustManager");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static SSLContext createContext() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // A null first argument installs no key managers, so no client certificate is offered.
            context.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            return context;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

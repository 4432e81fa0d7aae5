/*
 * Trust manager that hands every check to the first X509 trust manager of the platform's default
 * TrustManagerFactory, initialized with the default trust store.
 */
package com.seldevia.fc.client.impl.connection.docbase.netwise;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust manager for secure connections on JVMs whose default SSL context is not used: it checks
 * certificates against the JVM's default trust store, like the default trust manager does.
 */
public class IBMX509TrustManager implements X509TrustManager
{
    private final X509TrustManager m_delegate;

    public IBMX509TrustManager() throws Exception
    {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory load the JVM's default trust store.
        factory.init((KeyStore) null);
        X509TrustManager delegate = null;
        // The factory may return several managers; only the first X509 one is used.
        for (TrustManager manager : factory.getTrustManagers())
        {
            if (manager instanceof X509TrustManager)
            {
                delegate = (X509TrustManager) manager;
                break;
            }
        }
        // Without an X509 manager the constructor fails at once rather than leaving a null
        // delegate.
        if (delegate == null)
            throw new IllegalStateException("No X509 trust manager available");
        m_delegate = delegate;
    }

    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException
    {
        m_delegate.checkClientTrusted(chain, authType);
    }

    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException
    {
        m_delegate.checkServerTrusted(chain, authType);
    }

    public X509Certificate[] getAcceptedIssuers()
    {
        return m_delegate.getAcceptedIssuers();
    }
}

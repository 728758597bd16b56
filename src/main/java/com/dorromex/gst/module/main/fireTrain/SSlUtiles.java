/*
 * Builds a TLS SSLSocketFactory whose trust manager runs no checks, and provides a hostname
 * verifier that returns true for every host. Any failure while setting up the context is rethrown
 * unchecked as IllegalStateException, so callers deal with no checked exceptions.
 */
package com.dorromex.gst.module.main.fireTrain;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * 播放服务端 https 视频时使用：信任所有证书和主机名（服务端多为自签名证书）
 */
public class SSlUtiles {

    public static SSLSocketFactory createSSLSocketFactory() {
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered; the only trust manager is
            // TrustAllCerts, whose check methods return without throwing.
            sc.init(null, new TrustManager[]{new TrustAllCerts()}, new SecureRandom());
            return sc.getSocketFactory();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static class TrustAllCerts implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // An empty array advertises no accepted issuers.
            return new X509Certificate[0];
        }
    }

    public static class TrustAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    }
}

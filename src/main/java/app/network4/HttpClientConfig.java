/*
 * Holds OkHttp client settings and copies them onto an OkHttpClient.Builder. applyTo installs a
 * new connection pool and the timeouts, turns connection retry off, and adds socket, TLS and proxy
 * settings only when those fields are non-null. buildHeaders turns the copied header map into a
 * Headers.Builder. shutdownClient is a separate teardown step for a client that has already been
 * built. Every field is final and is fixed by the constructor.
 */
package app.network4;

import java.net.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Authenticator;
import okhttp3.ConnectionPool;
import okhttp3.Headers;
import okhttp3.OkHttpClient;

public final class HttpClientConfig {

    public final Map<String,String> headers;
    public final long connectTimeoutMillis;

    public final Proxy proxy;
    public final Authenticator proxyAuthenticator;
    public final SocketFactory socketFactory;
    public final long readTimeoutMillis;

    public final SSLSocketFactory sslSocketFactory;
    public final X509TrustManager trustManager;

    /**
     * Timeouts of zero or less fall back to 10,000 ms, so the arguments (0, headers, 30000) give a
     * 10-second connect timeout and a 30-second read timeout. The header map is copied, so later
     * edits to the caller's map never reach this config.
     */
    public HttpClientConfig(long connectTimeoutMillis, HashMap headers, long readTimeoutMillis) {
        this.connectTimeoutMillis = connectTimeoutMillis <= 0 ? 10_000 : connectTimeoutMillis;
        this.headers = new HashMap<>(headers);
        this.proxy = null;
        this.proxyAuthenticator = null;
        this.socketFactory = null;
        this.readTimeoutMillis = readTimeoutMillis <= 0 ? 10_000 : readTimeoutMillis;
        this.sslSocketFactory = null;
        this.trustManager = null;
    }

    public final Headers.Builder buildHeaders() {
        Headers.Builder defaultHeaders = new Headers.Builder();
        // Each map entry is added once, in HashMap iteration order. The builder is returned open,
        // so the caller can still append values.
        for (Map.Entry<String,String> entry : this.headers.entrySet()) {
            defaultHeaders.add(entry.getKey(), entry.getValue());
        }
        return defaultHeaders;
    }

    public static void shutdownClient(OkHttpClient client) {
        if (client.dispatcher() != null) {
            // Calls are cancelled before the executor is shut down, so queued and running work
            // stops first. The shut-down executor then rejects any new asynchronous work.
            client.dispatcher().cancelAll();
            if (client.dispatcher().executorService() != null) {
                client.dispatcher().executorService().shutdown();
            }
        }

        if (client.connectionPool() != null) {
            client.connectionPool().evictAll();
        }

        okhttp3.Cache cache = client.cache();
        if (cache != null) {
            // A failure while closing the cache is swallowed, so teardown always runs to the end.
            try {
                cache.close();
            } catch (Exception ignored) {
            }
        }
    }

    public final void applyTo(OkHttpClient.Builder httpClient) {

        // Every call creates its own pool, which keeps at most 5 idle connections alive for 5
        // seconds, so separately configured clients never share connections.
        httpClient.connectionPool(new ConnectionPool(5, 5, TimeUnit.SECONDS));

        if (this.connectTimeoutMillis > 0)
            httpClient.connectTimeout(this.connectTimeoutMillis, TimeUnit.MILLISECONDS);

        if (this.readTimeoutMillis > 0) {
            httpClient.readTimeout(this.readTimeoutMillis, TimeUnit.MILLISECONDS);
            // The read timeout also serves as the write timeout.
            httpClient.writeTimeout(this.readTimeoutMillis, TimeUnit.MILLISECONDS);
        }

        // With retry off, a failed connection reaches the caller as an error and is not attempted
        // again.
        httpClient.retryOnConnectionFailure(false);

        if (this.socketFactory != null) {
            httpClient.socketFactory(this.socketFactory);
        }

        if (null != sslSocketFactory) {
            httpClient.sslSocketFactory(this.sslSocketFactory, this.trustManager);
        }

        if (proxy != null) {
            httpClient.proxy(proxy);
            // The proxy authenticator is applied only when a proxy is set as well.
            if (proxyAuthenticator != null) {
                httpClient.proxyAuthenticator(proxyAuthenticator);
            }
        }
    }
}

/*
 * Provides the OkHttp client, the HTTP cache settings and a cookie jar. The client follows HTTP
 * and HTTPS redirects, retries failed connections and uses fixed timeouts, and it attaches request
 * logging only outside production.
 */
package app.config2;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import app.network3.Environment;
import kotlin.jvm.internal.Intrinsics;
import cookies.PersistentCookieJar;
import edge.mapping.CacheConfig;
import network.http.RetrofitFactory;
import dagger.internal.Preconditions;
import proxy.CacheHolder;

public final class NetworkModule {

  public static OkHttpClient provideOkHttpClient(
      RetrofitFactory retrofitFactory,
      Environment environment,
      HttpLoggingInterceptor loggingInterceptor
  ) {
  Intrinsics.checkNotNullParameter(environment, "environment");
    Intrinsics.checkNotNullParameter(loggingInterceptor, "loggingInterceptor");
    // Connecting may take up to 15 seconds, and each read or write may wait up to 45 seconds.
    OkHttpClient.Builder builder = (new OkHttpClient.Builder())
        .followRedirects(true)
        .followSslRedirects(true)
        .retryOnConnectionFailure(true)
        .connectTimeout((long)15, TimeUnit.SECONDS)
        .readTimeout((long)45, TimeUnit.SECONDS)
        .writeTimeout((long)45, TimeUnit.SECONDS);
    if (!environment.isProduction) {
      // As a network interceptor it sees each request that goes on the wire, redirects and retries
      // included.
      builder.addNetworkInterceptor(loggingInterceptor);
    }

    OkHttpClient client = builder.build();
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }

  public static CacheConfig provideHttpCache(CacheHolder cacheHolder) {
    // 10 * 1024 * 1024 = 10485760 bytes.
    return new CacheConfig(
        10 * 1024 * 1024 /* 10 MB */,
        2
    );
  }

  public static PersistentCookieJar provideCookieJar(DataStoreHolder dataStoreHolder) {
    return new PersistentCookieJar();
  }
}

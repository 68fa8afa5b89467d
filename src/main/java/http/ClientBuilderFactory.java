package http;

import app.network2.NetworkHolder;
import app.network3.Environment;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

/**
 * The base OkHttp builder of the app's graph: the environment's proxy headers and the auth header
 * on every call; traffic is logged outside production only.
 */
public final class ClientBuilderFactory {
    private ClientBuilderFactory() {
    }

    public static OkHttpClient.Builder okHttpBuilder(NetworkHolder module, Environment environment,
            Interceptor environmentHeaderInterceptor, Interceptor authHeaderInterceptor,
            HttpLoggingInterceptor loggingInterceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS).writeTimeout(60L, TimeUnit.SECONDS)
                .addInterceptor(environmentHeaderInterceptor).addInterceptor(authHeaderInterceptor);
        if (!environment.isProduction) {
            builder.addNetworkInterceptor(loggingInterceptor);
        }
        return builder;
    }
}

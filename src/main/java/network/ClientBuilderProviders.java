package network;

import galrira.NetworkModule;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * The authenticated client builder of the app's graph: the base builder with the auth header and
 * environment interceptors added.
 */
public final class ClientBuilderProviders {
    private ClientBuilderProviders() {
    }

    public static OkHttpClient.Builder authenticatedClientBuilder(NetworkModule module, OkHttpClient.Builder builder,
            Interceptor authHeaderInterceptor, Interceptor environmentInterceptor) {
        return builder.addInterceptor(authHeaderInterceptor).addInterceptor(environmentInterceptor);
    }
}

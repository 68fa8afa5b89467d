package network;

import galrira.NetworkModule;
import okhttp3.OkHttpClient;

/**
 * The authenticated OkHttp client of the app's graph.
 */
public final class ClientProviders {
    private ClientProviders() {
    }

    public static OkHttpClient okHttpClient(NetworkModule module, OkHttpClient.Builder builder) {
        return builder.build();
    }
}

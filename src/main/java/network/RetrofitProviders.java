package network;

import galrira.NetworkModule;
import retrofit2.Retrofit;

/**
 * The main Retrofit of the app's graph: the environment's builder over the authenticated client.
 */
public final class RetrofitProviders {
    private RetrofitProviders() {
    }

    public static Retrofit retrofit(NetworkModule module, Retrofit.Builder builder, okhttp3.OkHttpClient client) {
        return builder.client(client).build();
    }
}

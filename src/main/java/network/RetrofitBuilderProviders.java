package network;

import app.network3.Environment;
import galrira.NetworkModule;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit builder of the app's graph: the environment's base URL with Gson and RxJava 3.
 */
public final class RetrofitBuilderProviders {
    private RetrofitBuilderProviders() {
    }

    public static Retrofit.Builder retrofitBuilder(NetworkModule module, Environment environment,
            GsonConverterFactory gsonConverterFactory, RxJava3CallAdapterFactory callAdapterFactory) {
        return new Retrofit.Builder().baseUrl(environment.baseUrl).addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(callAdapterFactory);
    }
}

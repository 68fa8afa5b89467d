package network;

import android.content.Context;

import coil.ImageLoader;
import galrira.NetworkModule;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The image loader of the app's graph (the screens' brand images), over the authenticated client.
 */
public final class AnalyticsProviders {
    private AnalyticsProviders() {
    }

    public static ImageLoader analyticsTracker(NetworkModule module, OkHttpClient.Builder builder,
            HttpLoggingInterceptor loggingInterceptor, Context context) {
        OkHttpClient client = builder.addNetworkInterceptor(loggingInterceptor).build();
        return new ImageLoader.Builder(context).okHttpClient(client).build();
    }
}

package app.di;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Makes the providers of {@link EldeNexComponent}: each id is built once, on first use, by the
 * component's switching provider, except the client and Retrofit builders, which their callers
 * add interceptors to and so get fresh on every call.
 */
final class DiUtils {
    private DiUtils() {
    }

    static <T> Provider<T> provider(EldeNexComponent component, int id) {
        Provider<T> provider = new EldeNexComponent.ServiceProvider<T>(component, id);
        return isBuilder(id) ? provider : DoubleCheck.provider(provider);
    }

    // 5, 43 and 57: Retrofit and GraphQL builders; 10, 11 and 59: OkHttp client builders.
    private static boolean isBuilder(int id) {
        return id == 5 || id == 10 || id == 11 || id == 43 || id == 57 || id == 59;
    }

    /** Appends both parts to the builder and returns its text. */
    static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}

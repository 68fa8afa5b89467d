package network;

import com.apollographql.apollo3.ApolloClient;
import com.apollographql.apollo3.network.OkHttpExtensionsKt;

import galrira.NetworkModule;
import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * The GraphQL (Apollo) client of the app's graph, over the authenticated client with the
 * authorization interceptor and the session authenticator.
 */
public final class GraphQlProviders {
    private GraphQlProviders() {
    }

    public static ApolloClient apolloClient(NetworkModule module, ApolloClient.Builder builder,
            OkHttpClient.Builder clientBuilder, Interceptor authorizationInterceptor, Authenticator authenticator) {
        OkHttpClient client = clientBuilder.addInterceptor(authorizationInterceptor).authenticator(authenticator).build();
        return OkHttpExtensionsKt.okHttpClient(builder, client).build();
    }
}

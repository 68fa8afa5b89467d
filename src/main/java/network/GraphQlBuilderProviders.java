package network;

import com.apollographql.apollo3.ApolloClient;
import com.apollographql.apollo3.cache.normalized.NormalizedCache;
import com.apollographql.apollo3.cache.normalized.api.FieldPolicyCacheResolver;
import com.apollographql.apollo3.cache.normalized.api.NormalizedCacheFactory;
import com.apollographql.apollo3.cache.normalized.api.TypePolicyCacheKeyGenerator;

import app.network3.Environment;
import galrira.NetworkModule;

/**
 * The GraphQL client builder of the app's graph: the environment's GraphQL endpoint with the
 * normalized cache.
 */
public final class GraphQlBuilderProviders {
    private GraphQlBuilderProviders() {
    }

    public static ApolloClient.Builder apolloClientBuilder(NetworkModule module, Environment environment,
            NormalizedCacheFactory cacheFactory) {
        ApolloClient.Builder builder = new ApolloClient.Builder().serverUrl(environment.baseUrl + "graphql");
        return NormalizedCache.configureApolloClientBuilder(builder, cacheFactory, TypePolicyCacheKeyGenerator.INSTANCE,
                FieldPolicyCacheResolver.INSTANCE, false);
    }
}

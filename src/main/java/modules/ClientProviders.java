package modules;

import com.apollographql.apollo3.cache.normalized.api.MemoryCacheFactory;
import com.apollographql.apollo3.cache.normalized.api.NormalizedCacheFactory;
import com.cyberfend.cyfsecurity.CYFMonitor;

import app.config2.DataStoreHolder;
import app.contract.Labeled;
import galrira.NetworkModule;

/**
 * Client settings of the app's graph.
 */
public final class ClientProviders {
    private ClientProviders() {
    }

    /** The bot-detection sensor data that the sign-in calls send as a header. */
    public static Labeled httpSettings(DataStoreHolder module) {
        return CYFMonitor::getSensorData;
    }

    /** The GraphQL client's normalized cache, kept in memory. */
    public static NormalizedCacheFactory graphQlCacheFactory(NetworkModule module) {
        return new MemoryCacheFactory();
    }
}

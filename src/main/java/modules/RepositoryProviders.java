package modules;

import android.content.Context;

import com.apollographql.apollo3.ApolloClient;
import com.eldenex.feature.authentication.data.service.AuthenticationService;
import com.eldenex.feature.authentication.data.service.UserService;

import app.authentication.EldeNexAuthenticationRepository;
import app.contract.Labeled;
import app.core.AppInfo;
import app.featureflag.FeatureFlagRepository;
import app.logging.Reporter;
import app.network3.Environment;
import app.remote.AppSessionManager;
import cartdata.CartRepositoryImpl;
import config.ConfigModule;
import data.repository.ApiService;
import network.http.ProxyAuthInterceptor;
import network.http.RetrofitFactory;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import scope.ModuleScope;

/**
 * Repository provisions of the app's graph.
 */
public final class RepositoryProviders {
    private RepositoryProviders() {
    }

    public static AppSessionManager authenticationRepository(ModuleScope module, Context context,
            AuthenticationService authenticationService, UserService userService,
            FeatureFlagRepository featureFlagRepository, Labeled akamaiManager) {
        return new EldeNexAuthenticationRepository(context, authenticationService, userService, featureFlagRepository,
                akamaiManager);
    }

    /** The mobile services' Retrofit: the API gateway, behind its proxy credentials and the app's user agent. */
    public static Retrofit mobileRetrofit(RetrofitFactory module, OkHttpClient client, AppInfo appInfo, String userAgent) {
        OkHttpClient gatewayClient = client.newBuilder().addInterceptor(new ProxyAuthInterceptor(appInfo, userAgent)).build();
        return module.createRetrofit(Environment.fromSettings(appInfo).baseUrl, gatewayClient, GsonConverterFactory.create());
    }

    public static ApiService apiService(ConfigModule module, ApolloClient apolloClient, Context context,
            Reporter analyticsManager, AppSessionManager authenticationRepository) {
        return new CartRepositoryImpl(apolloClient, context, analyticsManager, authenticationRepository);
    }
}

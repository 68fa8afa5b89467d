/*
 * Describes a client API by a name and a ClientBuilder that makes its Client, with O limiting
 * which ApiOptions the API takes. Callers build a client through clientBuilder, passing context,
 * looper, settings, options and callbacks. They then drive it through the Client interface:
 * connect with settings and enabled scopes, query its state, features and scopes, and disconnect.
 * ApiOptions may carry an Account or a GoogleSignInAccount, and NO_OPTIONS is a shared value for
 * APIs that take none.
 */
package app.api;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import app.apicall.ConnectionCallbacks;
import app.apicall.ConnectionFailedListener;
import app.apicall.ResultHandler;
import app.broker.ClientSettings;
import app.broker.ServiceBroker;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class Api<O extends Api.ApiOptions> {

    /**
     * Makes this API's Client instances; it is set once in the constructor.
     */
    public final ClientBuilder clientBuilder;
    public final String name;

    /**
     * Builds the {@link Client} for an Api.
     *
     * @param <T> the type of client that is built
     * @param <O> the type of options the Api takes
     */
    public abstract static class ClientBuilder<T extends Client, O> extends BaseClientBuilder<T, O> {

        /**
         * Throws unless a subclass overrides it, so each concrete builder must supply its own
         * client construction.
         */
        public Client buildClient(Context context, Looper looper, ClientSettings clientSettings,
                                  ApiOptions options, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener onConnectionFailedListener) {
            throw new UnsupportedOperationException("buildClient must be implemented");
        }

        /**
         * Variant taking the legacy callback types; delegates to {@link #buildClient}.
         */
        @Deprecated
        public Client buildClientLegacy(Context context, Looper looper, ClientSettings clientSettings,
                                        ApiOptions options, ClientBuilderBase.LegacyConnectionCallbacks connectionCallbacks, ClientBuilderBase.LegacyConnectionFailedListener onConnectionFailedListener) {
            // Passes every argument on unchanged, so overriding buildClient alone serves both
            // entry points.
            return buildClient(context, looper, clientSettings, options, connectionCallbacks, onConnectionFailedListener);
        }

    }

    public interface Client {
        boolean isConnected();

        boolean isConnecting();

        /**
         * Starts a connection using the given settings and the scopes the caller enabled.
         */
        void connect(com.google.android.gms.common.internal.b_2 connectSettings, Set<Scope> enabledScopes);

        void disconnect();

        int getMinApkVersion();

        String getServiceDescriptor();

        Set<Scope> getScopes();

        String getEndpointPackageName();

        boolean requiresAccount();

        void setAccountName(String name);

        void setResultHandler(ResultHandler resultHandler);

        void getRemoteService(ServiceBroker.ServiceCallbacks callbacks);

        boolean requiresSignIn();

        Feature[] getAvailableFeatures();
    }


    public interface ApiOptions {
        public interface HasAccountOptions extends ApiOptions {
            Account getAccount();
        }

        public interface HasGoogleSignInAccountOptions extends ApiOptions {
            GoogleSignInAccount getGoogleSignInAccount();
        }

        /**
         * One shared instance for APIs without options; it is built with the int constructor.
         */
        public static final NoOptions NO_OPTIONS = new NoOptions(0);

        public static final class NoOptions implements ApiOptions {
            public NoOptions() {}

            /**
             * The int argument is ignored, so this makes the same empty object as the no-argument
             * constructor.
             */
            public NoOptions(int i) {}
        }
    }

    /**
     * Key identifying the client type of an Api.
     *
     * @param <C> The type of the client-side object.
     */
    public static class ClientKey<C> {}

    /**
     * Typed by the client class C, so a key and a client builder of the same C can be matched at
     * compile time.
     */
    public static final class ApiKey<C extends Client> extends ClientKey<C> {}

    /**
     * C ties the builder and the key to one client type.
     */
    public <C extends Client> Api(String name, ClientBuilder<C,O> clientBuilder, ApiKey<C> clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
    }

    /**
     * Empty generic base that only carries the client and options type parameters for
     * ClientBuilder.
     */
    public abstract static class BaseClientBuilder<T, O> {}
}

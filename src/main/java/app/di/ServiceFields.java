/*
 * Plain data holder of twenty-four public, mutable service fields with no constructor or methods,
 * so each field stays null until other code assigns it, and nothing here enforces the order of
 * those assignments.
 */
package app.di;

import config.ClientConfig;
import repository.Repository;
import proxy.ImageLoader;
import modules.NetworkModule;
import tokens.TokenStore;
import tracking.Tracker;
import com.google.android.gms.internal.clearcut.a0_2;
import app.flags.LocalFeatureFlagStore;
import app.flags.RemoteConfig;
import application.ApplicationHolder;
import modules.ApplicationComponent;
import app.network2.CacheStore;
import app.stub.PermissionsHelper;
import app.stub.PrefsStore;
import com.google.android.gms.internal.vision.w_2;
import network.http.RetrofitFactory;
import notifications.NotificationManager;
import api.response.ApiResponses;
import session.SessionManager;
import util.EmptyHolder;
import com.google.android.gms.internal.measurement.r1_2;

public final class ServiceFields {
    public ClientConfig clientConfig;
    /**
     * cartRepository and orderRepository share the Repository type, so the compiler cannot catch a
     * value assigned to the wrong one.
     */
    public Repository cartRepository;
    public ImageLoader imageLoader;
    public NetworkModule networkModule;
    public TokenStore tokenStore;
    public Repository orderRepository;
    /**
     * analyticsTracker and eventTracker are both typed Tracker, with the same risk of a mix-up.
     */
    public Tracker analyticsTracker;
    public a0_2 clearcutLogger;
    public Tracker eventTracker;
    public LocalFeatureFlagStore featureFlags;
    public RemoteConfig remoteConfig;
    public ApplicationHolder pharmacyApi;
    public ApplicationComponent appSettings;
    public CacheStore cacheStore;
    public PermissionsHelper permissionsHelper;
    public w_2 visionScanner;
    public RetrofitFactory locationProvider;
    public NotificationManager notificationManager;
    public ApiResponses storeRepository;
    public SessionManager sessionManager;
    public EmptyHolder rewardsApi;
    public com.google.android.gms.internal.mlkit_vision_barcode_bundled.e_2 barcodeScanner;
    public r1_2 crashReporter;
    public PrefsStore prefsStore;
}

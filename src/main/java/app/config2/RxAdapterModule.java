/*
 * Provides Retrofit's RxJava 3 call adapter factory and an edge identity manager that asks for the
 * cloud ID once, when it is created.
 */
package app.config2;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import analytics.edge.AdobeEdgeManager;
import analytics.edge.EdgeIdentityListener;
import app.network2.NetworkHolder;
import kotlin.jvm.internal.Intrinsics;

public final class RxAdapterModule {

  public static RxJava3CallAdapterFactory provideRxCallAdapterFactory(NetworkHolder networkHolder) {
    RxJava3CallAdapterFactory rx = RxJava3CallAdapterFactory.create();
    Intrinsics.checkNotNullExpressionValue(rx, "create(...)");
    return rx;
  }

  public static AdobeEdgeManager provideEdgeIdentity(DataStoreHolder dataStoreHolder) {
    AdobeEdgeManager edgeIdentity = new AdobeEdgeManager();

    // The listener holds the manager so that the lookup's result can reach it; the manager is
    // returned right after the request is made.
    com.adobe.marketing.mobile.edge.identity.Identity.getExperienceCloudId(
        new EdgeIdentityListener(
            edgeIdentity
        )
    );

    return edgeIdentity;
  }
}

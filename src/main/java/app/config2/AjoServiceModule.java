/*
 * Provides the AJO REST service: Retrofit implements the AJOEldeNexService interface, and a null
 * Retrofit or a null result throws before the cast.
 */
package app.config2;

import com.eldenex.feature.ajo.data.service.AJOEldeNexService;

import kotlin.jvm.internal.Intrinsics;
import common.ScopeHolder;
import retrofit2.Retrofit;

public final class AjoServiceModule {

  public static AJOEldeNexService provideAjoService(
      ScopeHolder scopeHolder,
      Retrofit retrofit
  ) {
    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
    Object service = retrofit.create(AJOEldeNexService.class);
    Intrinsics.checkNotNullExpressionValue(service, "create(...)");
    return (AJOEldeNexService) service;
  }
}

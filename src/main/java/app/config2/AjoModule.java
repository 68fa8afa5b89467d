/*
 * Static providers for the AJO feature. They build a repository from the context, the AJO REST
 * service, the session manager and the session store, a ConfigurationService that Retrofit
 * implements from its interface, and the data store reached through DataStoreHolder. Each method
 * checks its key inputs and throws rather than return null.
 */
package app.config2;

import android.content.Context;

import androidx.datastore.core.DataStore;

import app.remote.AppSessionManager;
import auth.session.SessionStore;
import com.google.android.gms.internal.clearcut.a0_2;
import com.eldenex.feature.ajo.data.service.AJOEldeNexService;
import com.eldenex.feature.pharmacy.data.rest.ConfigurationService;
import ajo.repository.AJORepository;

import kotlin.jvm.internal.Intrinsics;
import common.ScopeHolder;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class AjoModule {

  public static AJORepository provideAjoRepository(
      ScopeHolder scopeHolder,
      Context context,
      AJOEldeNexService ajoService,
      AppSessionManager authenticationRepository,
      SessionStore ajoManager
  ) {
    // Each check throws, naming the given label, while context is passed on unchecked.
    Intrinsics.checkNotNullParameter(ajoService, "ajoBrightmartService");
    Intrinsics.checkNotNullParameter(authenticationRepository, "authenticationRepository");
    Intrinsics.checkNotNullParameter(ajoManager, "ajoManager");
    return new AJORepository(
        context,
        ajoService,
        authenticationRepository,
        ajoManager
    );
  }

  public static ConfigurationService provideConfigurationService(
      a0_2 configHolder,
      Retrofit retrofit
  ) {
    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
    // Retrofit returns a generated implementation of the interface, which is checked for null
    // before the cast.
    Object service = retrofit.create(ConfigurationService.class);
    Intrinsics.checkNotNullExpressionValue(service, "create(...)");
    return (ConfigurationService) service;
  }

  public static DataStore provideAjoDataStore(
      DataStoreHolder dataStoreHolder,
      Context context
  ) {
    // Reads the data store that DataStoreHolder delegates. Provision fails if the store is null.
    DataStore value = dataStoreHolder.getDataStore(context);
    Preconditions.checkNotNullFromProvides(value);
    return value;
  }
}

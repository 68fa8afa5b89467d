package app.config2;

import android.content.Context;

import androidx.datastore.core.DataStore;

import app.remote.AppSessionManager;
import auth.session.SessionStore;
import com.google.android.gms.internal.clearcut.a0_2;
import com.eldenex.feature.ajo.data.service.AJOEldeNexService;
import com.eldenex.feature.pharmacy.data.rest.ConfigurationService;
import ajo.repository.AjoRepository;

import checks.Intrinsics;
import common.ScopeHolder;
import inject.InstallableModule;
import provision.ProvisionChecks;
import reflect.KProperty;
import retrofit2.Retrofit;

public final class AjoModule implements InstallableModule {

  /**
   * context is passed on without a null check.
   */
  public static AjoRepository provideAjoRepository(
      ScopeHolder scopeHolder,
      Context context,
      AJOEldeNexService ajoService,
      AppSessionManager authenticationRepository,
      SessionStore ajoManager
  ) {
    // Null checks report the labels given here, so a null ajoService shows as
    // "ajoBrightmartService".
    Intrinsics.checkNotNullParameter(ajoService, "ajoBrightmartService");
    Intrinsics.checkNotNullParameter(authenticationRepository, "authenticationRepository");
    Intrinsics.checkNotNullParameter(ajoManager, "ajoManager");
    return new AjoRepository(
        context,
        ajoService,
        authenticationRepository,
        ajoManager
    );
  }

  /**
   * Retrofit builds the configuration service. configHolder plays no part in it.
   */
  public static ConfigurationService provideConfigurationService(
      a0_2 configHolder,
      Retrofit retrofit
  ) {
    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
    Object service = retrofit.create(ConfigurationService.class);
    Intrinsics.checkNotNullExpressionValue(service, "create(...)");
    return (ConfigurationService) service;
  }

  public static DataStore provideAjoDataStore(
      DataStoreHolder dataStoreHolder,
      Context context
  ) {
    // Reads the first delegated property of DataStoreHolder. Provision fails if the store is null.
    KProperty<Object> property = DataStoreHolder.delegatedProperties[0];
    DataStore value = (DataStore) dataStoreHolder.dataStoreDelegate.getValue(context, property);
    ProvisionChecks.checkNotNull(value);
    return value;
  }
}

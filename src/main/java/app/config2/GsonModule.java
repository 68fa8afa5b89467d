/*
 * Provides a Gson with default settings and no custom date format.
 */
package app.config2;

import com.google.gson.Gson;

import app.network2.NetworkHolder;

public final class GsonModule {
  public static Gson provideGson(NetworkHolder networkHolder) {
    return new Gson();
  }
}

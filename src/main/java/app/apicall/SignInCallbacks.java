/*
 * Binder stub for sign-in callbacks that also acts as the connection callbacks of a sign-in
 * client. It takes its scopes from the ClientSettings and always uses the default client factory.
 * Once connected it starts sign-in on client, so client must be set before onConnected fires.
 * Connection failures and suspensions go through connectionCallbacks, which must be a
 * ConnectionResultHandler or the cast throws.
 */
package app.apicall;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.common.ConnectionResult;

import java.util.Set;

import api.ApiClient;
import helpers.ClientSettings;
import handlers.AppHandler;
import ipc.AidlStub;
import signin.ClientFactory;
import signin.SignInClient;
import signin.SignInFactories;

public final class SignInCallbacks extends AidlStub implements ApiClient.ConnectionCallbacks, ApiClient.ConnectionFailedListener {

  public static final ClientFactory DEFAULT_FACTORY = SignInFactories.DEFAULT;
  public final Context context;
  public final Handler handler;
  public final ClientFactory factory;
  public SignInClient client;
  public final ClientSettings clientSettings;
  public final Set scopes;

  public ConnectionFailureHandler connectionCallbacks;

  public SignInCallbacks(Context context, AppHandler handler, ClientSettings clientSettings) {
    super("com.google.android.gms.signin.internal.ISignInCallbacks");
    this.context = context;
    this.handler = handler;
    this.clientSettings = clientSettings;
    this.scopes = clientSettings.scopes;
    this.factory = DEFAULT_FACTORY;
  }

  @Override
  public final void onConnected(Bundle bundle) {
    client.signIn(this);
  }

  @Override
  public final void onConnectionFailed(ConnectionResult result) {
    ((ConnectionResultHandler) connectionCallbacks).handleResult(result);
  }

  @Override
  public final void onConnectionSuspended(int i) {
    ConnectionResultHandler handler = (ConnectionResultHandler) connectionCallbacks;
    ClientConnection connection = (ClientConnection) handler.manager.connections.get(handler.apiKey);
    // A suspension is handled only if the manager still holds a connection for this api key. If
    // sign-in is pending, it becomes a failure with ConnectionResult code 17 instead of a
    // suspension.
    if (connection != null) {
      if (connection.signInPending) {
        connection.failConnection(new ConnectionResult(17));
      } else {
        connection.onConnectionSuspended(i);
      }
    }
  }
}

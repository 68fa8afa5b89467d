/*
 * Callback that forwards a future's outcome to a CallbackToFutureAdapter completer. A cancellation
 * failure completes the completer exceptionally with a CancelledException whose message is the
 * description followed by " cancelled.", and any other failure completes it with null. On success,
 * Futures.propagate ties the completer to the stored future on a direct executor.
 */
package app.util;

import android.view.Surface;

import app.di.NetworkHelper;

import com.google.gson.internal.Preconditions;

import concurrent.CallbackToFutureAdapter;

import executor.DirectExecutor;

import futures.FutureCallback;
import futures.Futures;

import listenable.ListenableFuture;

import threading.ThreadingUtils;

import java.util.concurrent.CancellationException;

public final class CancellableFutureCallback implements FutureCallback {

  public final ListenableFuture future;
  public final CallbackToFutureAdapter.Completer completer;
  public final String description;

  public CancellableFutureCallback(ListenableFuture future, CallbackToFutureAdapter.Completer completer, String description) {
    this.future = future;
    this.completer = completer;
    this.description = description;
  }

  @Override
  public final void onFailure(Throwable e) {
    if (e instanceof CancellationException) {
      Preconditions.checkState(null, this.completer.setException(new SurfaceProvisionRequest.CancelledException(NetworkHelper.joinStrings(new StringBuilder(), this.description, " cancelled."), e)));
    } else {
      this.completer.set(null);
    }
  }

  @Override
  public final void onSuccess(Object o) {
    Surface surface = (Surface) o;
    DirectExecutor executor = ThreadingUtils.directExecutor();
    Futures.propagate(true, this.future, this.completer, executor);
  }
}

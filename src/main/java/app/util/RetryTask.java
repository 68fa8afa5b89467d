/*
 * Runnable that schedules the next retry attempt. When run, it submits a CardInfo2 on the stored
 * executor with the attempt count raised by one and the same start time, context, target,
 * completer and executor, so the first start time travels unchanged through every attempt.
 */
package app.util;

import android.content.Context;

import concurrent.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public final class RetryTask implements Runnable {

  public final RetryTarget delegate;
  public final Executor executor;
  public final long startTime;
  public final int attempt;
  public final Context context;
  public final CallbackToFutureAdapter.Completer completer;

  public RetryTask(int attempt, long startTime, Context context, RetryTarget delegate, CallbackToFutureAdapter.Completer completer, Executor executor) {
    this.delegate = delegate;
    this.executor = executor;
    this.startTime = startTime;
    this.attempt = attempt;
    this.context = context;
    this.completer = completer;
  }

  @Override
  public final void run() {
    this.executor.execute(new CardInfo2(this.attempt + 1, this.startTime, this.context, this.delegate, this.completer, this.executor));
  }
}

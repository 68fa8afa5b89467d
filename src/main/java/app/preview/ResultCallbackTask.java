/*
 * Runnable that computes a task's result and reports it to a callback.
 */
package app.preview;

import app.callbacks.ResultCallback;
import app.messaging.ResultTask;

public final class ResultCallbackTask implements Runnable {
      public final Object callback;
      public final Object task;

      public ResultCallbackTask(ResultTask task, ResultCallback callback) {
          this.task = task;
          this.callback = callback;
      }

      @Override
      public final void run() {
          // Any Exception from compute or from onSuccess goes to onFailure, so a callback whose
          // onSuccess throws is also told of failure.
          try {
              ((ResultCallback) this.callback).onSuccess(((ResultTask) this.task).compute());
          } catch (Exception e) {
              ((ResultCallback) this.callback).onFailure(e);
          }
      }
  }

/*
 * Gives one stored object two roles. As a resolver, it stores the completer in a texture view
 * implementation's next-frame holder. As a database function, it clears recorded dropped events
 * and stamps the last metrics upload time on an event store.
 */
package app.preview;

import android.database.sqlite.SQLiteDatabase;

import app.eventstore.SQLiteEventStore;
import app.futures.CallbackFuture;

public final class WaitForFrameTask implements CallbackFuture.Resolver, SQLiteEventStore.DatabaseFunction {
      public final Object first;

      public WaitForFrameTask(Object obj) {
          this.first = obj;
      }

      @Override // CallbackFuture.Resolver
      public final Object attachCompleter(CallbackFuture.Completer completer) {
          ((TextureViewImplementation) this.first).nextFrameCompleter.set(completer);
          // The returned string is a fixed label for this resolution.
          return "textureViewImpl_waitForNextFrame";
      }

      @Override // SQLiteEventStore.DatabaseFunction
      public final Object apply(Object obj) {
          ((SQLiteEventStore) this.first).getClass();
          SQLiteDatabase db = (SQLiteDatabase) obj;
          // Deletes every row of the dropped-event table, then records the store clock's current
          // time as the last metrics upload by concatenating it into the SQL text.
          db.compileStatement("DELETE FROM log_event_dropped").execute();
          db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + ((SQLiteEventStore) this.first).clock.getTime()).execute();
          return null;
      }
  }

/*
 * Tracks outstanding pending results and task sources, each with a Boolean flag, in synchronized
 * weak-keyed maps, so an entry can disappear once its key is no longer strongly referenced.
 * failAll fails the tracked entries with one status. Pending results are failed through
 * forceFailureUnlessReady, and task sources get an ApiException built from the status.
 */
package app.apicall;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.WeakHashMap;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.common.api.ApiException;

public final class PendingResultRegistry {
   public final Map pendingClients = Collections.synchronizedMap(new WeakHashMap<>());
   public final Map pendingResults  = Collections.synchronizedMap(new WeakHashMap<>());

   public final void failAll(boolean forceFail, Status status) {
      Map results;
      // Each map is copied under its own lock before iterating. Iterating a synchronized map needs
      // its lock, and working on the copies also lets entries be removed while failures are
      // delivered.
      synchronized(this.pendingResults) {
          results = new HashMap(pendingResults);
      }

      Map clients;
      synchronized(this.pendingClients) {
          clients = new HashMap(pendingClients);
      }

      Iterator iterator = results.entrySet().iterator();

      Entry entry;
      while(iterator.hasNext()) {
         entry = (Entry)iterator.next();
         // With forceFail false, only entries flagged true are failed; for example, flags {A:
         // true, B: false} fail just A.
         if (forceFail || (Boolean) entry.getValue()) {
            ((BasePendingResult)entry.getKey()).forceFailureUnlessReady(status);
         }
      }

      iterator = clients.entrySet().iterator();

      while(iterator.hasNext()) {
         entry = (Entry)iterator.next();
         if (forceFail || (Boolean) entry.getValue()) {
            ((TaskCompletionSource)entry.getKey()).setException(new ApiException(status));
         }
      }

   }
}

/*
 * Lifecycle listener that registers itself with its host under the tag
 * "ConnectionlessLifecycleHelper" and links to an ApiManager. On start or resume it offers itself
 * to the manager only when pendingCalls is non-empty. On stop it clears the started flag. If the
 * manager still points at it, it also detaches itself and clears the manager's lifecycleKeys, all
 * under ApiManager.lock.
 */
package app.apicall;

import availability.ApiAvailability;
import collection.CompactSet;

public final class ConnectionlessLifecycleHelper extends LifecycleListener {
   public final CompactSet pendingCalls = new CompactSet<>(0);
   public final ApiManager manager;

   public ConnectionlessLifecycleHelper(LifecycleHost host, ApiManager manager) {
      super(host);
      Object availability = ApiAvailability.INSTANCE;
      this.manager = manager;
      host.addCallback("ConnectionlessLifecycleHelper", this);
   }

   @Override
   public final void onResume() {
      if (!this.pendingCalls.isEmpty()) {
         manager.addLifecycleHelper(this);
      }

   }

   @Override
   public final void onStart() {
      this.started = true;
      if (!this.pendingCalls.isEmpty()) {
         manager.addLifecycleHelper(this);
      }

   }

   @Override
   public final void onStop() {
      this.started = false;
      ApiManager manager = this.manager;
      synchronized(ApiManager.lock) {
         if (manager.lifecycleHelper == this) {
            manager.lifecycleHelper = null;
            manager.lifecycleKeys.clear();
         }
      }
   }
}

/*
 * Pairs a registrar with its listener key. The unregister task is always the shared NoOpRunnable,
 * so running it does nothing.
 */
package app.apicall;

public final class ListenerRegistration {
   public final ListenerRegistrar registrar;
   public final ListenerKey listenerKey;
   public final Runnable unregisterTask;

   public ListenerRegistration(ListenerRegistrar registrar, ListenerKey listenerKey) {
       NoOpRunnable noOp = NoOpRunnable.INSTANCE;
      this.registrar = registrar;
      this.listenerKey = listenerKey;
      this.unregisterTask = noOp;
   }
}

/*
 * Listener key that stores only the ServiceOwner passed to it.
 */
package app.apicall;

public final class ServiceListenerKey extends ListenerKey {
   public final ServiceOwner owner;

   public ServiceListenerKey(ServiceOwner owner, ListenerHolder.Key key) {
      this.owner = owner;
   }
}

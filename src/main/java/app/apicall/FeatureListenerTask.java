/*
 * ListenerRegistrar that also keeps the ServiceOwner it was created for.
 */
package app.apicall;

public final class FeatureListenerTask extends ListenerRegistrar {
    public final ServiceOwner owner;

    public FeatureListenerTask(ServiceOwner owner, ListenerHolder holder, int id) {
        super(holder, id);
        this.owner = owner;
    }
}

package app.api;

/**
 * Listener notified when an operation is done.
 */
public interface ResultListener <R extends Result> {

    /**
     * Carries no result value; the listener only learns that the operation is done.
     */
    void onDone();

}

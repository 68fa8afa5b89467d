/*
 * Interface with no methods; SignInCallbacks and TaskDispatcher cast it to
 * ConnectionResultHandler.
 */
package app.apicall;

public interface ConnectionFailureHandler {
}

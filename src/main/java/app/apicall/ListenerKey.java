/*
 * Abstract generic base with no members, extended by ServiceListenerKey.
 */
package app.apicall;

public abstract class ListenerKey<A, L> {
}

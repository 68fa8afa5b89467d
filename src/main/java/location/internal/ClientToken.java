/*
 * A marker interface with no members; LocationCallbackStub holds a LocationClientState through it
 * and casts it back.
 */
package location.internal;

public interface ClientToken {
}

/*
 * Final class with no members.
 */
package app.apicall;

public final class EmptyHelper {
}

/*
 * Holds a single static method with an empty body; calling it has no effect.
 */
package app.loader;

public final class Stubs {

  public static void doNothing() {

  }
}

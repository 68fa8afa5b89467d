/*
 * A single shared function object whose invoke does nothing.
 */
package app.refill.rx

object NoOpAction2 : () -> Unit {
  public override fun invoke() {
  }
}

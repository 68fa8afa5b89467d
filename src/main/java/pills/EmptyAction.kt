/*
 * A shared no-op callback: invoking it does nothing and returns Unit.
 */
package pills

internal object EmptyAction : () -> Unit {
  override fun invoke() {}
}

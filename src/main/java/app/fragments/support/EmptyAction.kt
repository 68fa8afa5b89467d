package app.fragments.support

/**
 * Shared no-argument action whose invocation does nothing, usable as a placeholder callback.
 */
object EmptyAction: Function0<Unit> {
  override public operator fun invoke() {
  }
}

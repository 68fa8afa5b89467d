package app.overlay

/**
 * Passes 0 to the a_2 constructor; it is a single shared instance with no state of its own.
 */
object NoArgAction : android.support.v4.media.a_2(0)

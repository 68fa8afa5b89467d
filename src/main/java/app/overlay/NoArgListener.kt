package app.overlay

/**
 * Passes 0 to the a_2 constructor; as an object it has exactly one instance.
 */
object NoArgListener : android.support.v4.media.a_2(0)

package app.overlay

/**
 * Passes 0 to the a_2 constructor; this object declares no members of its own.
 */
object NoArgHandler : android.support.v4.media.a_2(0)

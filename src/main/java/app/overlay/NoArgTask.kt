package app.overlay

/**
 * Passes 0 to the a_2 constructor; nothing here differs from the other NoArg objects.
 */
object NoArgTask : android.support.v4.media.a_2(0)

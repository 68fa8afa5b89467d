package app.overlay

/**
 * Passes 0 to the a_2 constructor, as the other NoArg objects do.
 */
object NoArgCallback : android.support.v4.media.a_2(0)

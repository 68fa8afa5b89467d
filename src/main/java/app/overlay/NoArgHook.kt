package app.overlay

/**
 * Passes 0 to the a_2 constructor and adds no members, unlike the other objects, which also add
 * none.
 */
object NoArgHook : android.support.v4.media.a_2(0)

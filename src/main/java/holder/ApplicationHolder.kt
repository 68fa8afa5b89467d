package holder

/**
 * The location module of the app's graph: galrira.ServiceModule makes the fused location client
 * for it.
 */
class ApplicationHolder

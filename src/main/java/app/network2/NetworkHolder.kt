package app.network2

/**
 * The network module of the app's graph: the Gson, converter, call-adapter and logging providers
 * of app.config2 are made for it.
 */
class NetworkHolder

package component

/**
 * The app-info module of the app's graph: the analytics client, the app storage and the fixed service key and environment name are made for it.
 */
class ApplicationComponent

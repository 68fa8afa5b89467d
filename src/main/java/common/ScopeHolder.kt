package common

/**
 * The AJO (messaging) module of the app's graph: app.config2.AjoModule and AjoServiceModule make
 * the AJO service and repository for it.
 */
class ScopeHolder

package useragent

/**
 * The user-agent module of the app's graph: app.config2.AnalyticsModule makes the user-agent header value for it.
 */
class UserAgentModule

package lib.app.core

/**
 * The analytics helper that SignUpActivity declares (`analytics`). No code sets or calls it, so it has
 * no members; the screen tracks through com.eldenex.logic.analytics.AnalyticsManager.
 */
class AnalyticsHelper

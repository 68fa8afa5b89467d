package app.flags

/**
 * The feature-flag module of the app's graph: app.config2 makes the flag service and the flag
 * repository for it.
 */
class FeatureFlagHolder

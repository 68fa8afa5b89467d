package app.ui2

/**
 * Marker interface implemented by [LoadState]
 */
interface UIState

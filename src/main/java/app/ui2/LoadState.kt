package app.ui2

/**
 * Describes the loading state of a piece of data
 *
 * [Idle] signifies there is no ongoing work
 */
open class LoadState: UIState {
    /**
     * Idle, Loading and Empty are singletons compared by identity. Failure is a class so each
     * failure can carry its own throwable.
     */
    object Idle: LoadState()
    object Loading: LoadState()

    /**
     * Denotes a successful fetch which returned an empty payload
     */
    object Empty: LoadState()

    /**
     * @param throwable nullable exception detailing why the load has failed
     */
    class Failure(
        val throwable: Throwable? = null
    ): LoadState()
}

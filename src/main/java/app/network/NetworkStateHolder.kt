/*
 * Global access to the NetworkState; reading it before assignment throws.
 */
package app.network

object NetworkStateHolder {
    lateinit var state: NetworkState
        internal set
}

/*
 * Bundles screen-change options: back-stack flags, dialog mode (the only mutable field) and four
 * animation values.
 */
package app.core

data class SceneTransition(
    val skipBackStack: Boolean = false,

    val clearBackStack: Boolean = false,

    var asDialog: Boolean = false,

    val enterAnim: Int = 0,

    val exitAnim: Int = 0,

    val popExit: Int = 0,

    val popEnter: Int = 0,
)

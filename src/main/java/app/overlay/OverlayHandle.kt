/*
 * Exposes a typed overlay builder and dismiss, plus three overlay states.
 */
package app.overlay

interface OverlayHandle<out BUILDER : BaseOverlayBuilder<*>> {
    val overlay: BUILDER

    fun dismiss()

    enum class OverlayState {
        VISIBLE, HIDDEN, DETACHED
    }
}

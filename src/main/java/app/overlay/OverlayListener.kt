/*
 * Callbacks for open, close, back and actions, each receiving an event.
 */
package app.overlay

interface OverlayListener<OVERLAY : BaseOverlayBuilder<OVERLAY>> {
    fun onOpen(event: h9.a_2)

    fun onClose(event: h9.a_2)

    fun onBack(event: h9.a_2)

    fun onAction(event: h9.a_2, action: OverlayAction)
}

/*
 * Overlay builder that hands its events to the base as listener.
 */
package app.overlay

class SheetPresenter(val source: i9.g_2, val events: i9.b_2) :
    BaseOverlayBuilder<SheetPresenter>(events) {
    var callback: i9.a_2? = null
}

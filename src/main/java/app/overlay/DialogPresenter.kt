/*
 * Overlay builder that hands its events to the base as listener.
 */
package app.overlay

class DialogPresenter(val source: k9.m_2, val events: k9.f_2) :
    BaseOverlayBuilder<DialogPresenter>(events) {
    var callback: k9.e_2? = null
}

/*
 * An overlay builder typed on itself that uses the base's no-argument constructor.
 */
package app.overlay

class DefaultOverlay : BaseOverlayBuilder<DefaultOverlay>()

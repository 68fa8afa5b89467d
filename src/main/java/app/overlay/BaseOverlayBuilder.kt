package app.overlay

import java.util.UUID

abstract class BaseOverlayBuilder<T : BaseOverlayBuilder<T>>(val listener: OverlayListener<T>) {
    /**
     * Each instance gets a fresh random id when it is constructed.
     */
    val uuid: String = UUID.randomUUID().toString()

    // Always fails: an overlay needs a listener.
    constructor() : this(throw NullPointerException())
}

package app.pharmacy.rx

/**
 * Marker interface for prescription card listeners.
 */
interface RxCardListener

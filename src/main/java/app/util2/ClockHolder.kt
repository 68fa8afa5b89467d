/*
 * Exposes a shared millisecond wall-clock function bound to System.currentTimeMillis.
 */
package app.util2

object ClockHolder {

    val currentTimeMillisProvider: () -> Long = System::currentTimeMillis

}

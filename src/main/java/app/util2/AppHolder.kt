/*
 * Holds one process-wide, nullable default loader slot that starts as null.
 */
package app.util2

object AppHolder {

    var defaultLoader: p7.f_2? = null

}

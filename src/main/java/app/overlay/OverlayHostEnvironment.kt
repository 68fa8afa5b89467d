/*
 * Abstracts host access: the current activity, permission checks and opening files for reading.
 */
package app.overlay

import android.app.Activity

import java.io.FileInputStream

interface OverlayHostEnvironment {
    fun getActivity(): Activity

    fun hasPermission(value: String) : Boolean

    fun openFile(path: String, mode: String): FileInputStream
}

/*
 * Factory lambda returning a new mutableStateOf(false) holder on every call.
 */
package app.textfield

import androidx.compose.runtime.mutableStateOf

object FalseStateInit : () -> Any? {
    override fun invoke(): Any? {
        return mutableStateOf(false)
    }
}

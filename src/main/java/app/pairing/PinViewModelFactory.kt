/*
 * Supplies PinViewModel with its session id and environment through the ViewModel provider.
 * Requesting any class that PinViewModel cannot be assigned to throws IllegalArgumentException.
 */
package app.pairing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import session.Environment

class PinViewModelFactory(
    private val sessionId: String,
    private val environment: Environment
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PinViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PinViewModel(sessionId, environment) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

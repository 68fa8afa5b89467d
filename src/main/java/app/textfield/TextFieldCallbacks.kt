package app.textfield

import app.ui2.ErrorState
import androidx.compose.runtime.mutableStateOf

/**
 * Shared stateless lambdas, so default arguments are the same instance on every call.
 */
object TextFieldCallbacks {

    /**
     * Every state factory here creates a fresh state per call; the factories never share a value.
     */
    object EmptyStringProvider : () -> Any? {
        override fun invoke(): Any? {
            return mutableStateOf("")
        }
    }
    object EmptyStringProviderAlt : () -> Any? {
        override fun invoke(): Any? {
            return mutableStateOf("")
        }
    }
    /**
     * Discards the text; used where a change handler is required but no reaction is wanted.
     */
    object IgnoreStringCallback : (String) -> Unit {
        override fun invoke(str: String) {
            // no-op
        }
    }
    object IgnoreStringCallbackAlt : (String) -> Unit {
        override fun invoke(str: String) {
            // no-op
        }
    }
    object FalseStateInit : () -> Any? {
        override fun invoke(): Any? {
            return mutableStateOf(false)
        }
    }
    object EmptyStringStateInit : () -> Any? {
        override fun invoke(): Any? {
            return mutableStateOf("")
        }
    }
    /**
     * Discards both the text and its ErrorState.
     */
    object IgnoreStringAndErrorCallback : (String, ErrorState) -> Unit {
        override fun invoke(str: String, errorState: ErrorState) {
            // no-op
        }
    }
    object IgnoreStringCallbackFourth : (String) -> Unit {
        override fun invoke(str: String) {
            // no-op
        }
    }
    object IgnoreStringCallbackFifth : (String) -> Unit {
        override fun invoke(str: String) {
            // no-op
        }
    }
    /**
     * Unlike the other factories, starts at true.
     */
    object TrueStateInit : () -> Any? {
        override fun invoke(): Any? {
            return mutableStateOf(true)
        }
    }
    object EmptyStringStateFactory : () -> Any? {
        override fun invoke(): Any? {
            return mutableStateOf("")
        }
    }
    object EmptyStringStateFactoryAlt : () -> Any? {
        override fun invoke(): Any? {
            return mutableStateOf("")
        }
    }
    object EmptyStringStateFactoryThird : () -> Any? {
        override fun invoke(): Any? {
            return mutableStateOf("")
        }
    }
    object IgnoreStringCallbackThird : (String) -> Unit {
        override fun invoke(str: String) {
            // no-op
        }
    }
    object IgnoreStringCallbackSixth : (String) -> Unit {
        override fun invoke(str: String) {
            // no-op
        }
    }
    object FalseStateInitAlt : () -> Any? {
        override fun invoke(): Any? {
            return mutableStateOf(false)
        }
    }
}

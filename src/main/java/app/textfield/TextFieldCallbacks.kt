/*
 * Groups stateless singleton lambdas of two kinds. Factories pass an initial value of an empty
 * string, false or true, together with t3_2.a, to u6_2.t and return the result. Callbacks take a
 * string, or a string plus an ErrorState, and do nothing. Objects of the same kind and initial
 * value have identical bodies, so any of them gives the same behaviour. Each is a single shared
 * instance, so passing one never creates a new lambda.
 */
package app.textfield

import app.ui2.ErrorState
import app.interop.u6_2
import y1.t3_2

object TextFieldCallbacks {

    object EmptyStringProvider : () -> Any? {
        override fun invoke(): Any? {
            return u6_2.t("", t3_2.a)
        }
    }
    object EmptyStringProviderAlt : () -> Any? {
        override fun invoke(): Any? {
            return u6_2.t("", t3_2.a)
        }
    }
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
    /**
     * Inside TextFieldCallbacks this name resolves to this nested object. It is not the top-level
     * FalseStateInit, which calls mutableStateOf directly instead of u6_2.t.
     */
    object FalseStateInit : () -> Any? {
        override fun invoke(): Any? {
            return u6_2.t(false, t3_2.a)
        }
    }
    object EmptyStringStateInit : () -> Any? {
        override fun invoke(): Any? {
            return u6_2.t("", t3_2.a)
        }
    }
    /**
     * Ignores both the text and its ErrorState.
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
     * The only factory here whose initial value is true.
     */
    object TrueStateInit : () -> Any? {
        override fun invoke(): Any? {
            return u6_2.t(true, t3_2.a)
        }
    }
    object EmptyStringStateFactory : () -> Any? {
        override fun invoke(): Any? {
            return u6_2.t("", t3_2.a)
        }
    }
    object EmptyStringStateFactoryAlt : () -> Any? {
        override fun invoke(): Any? {
            return u6_2.t("", t3_2.a)
        }
    }
    object EmptyStringStateFactoryThird : () -> Any? {
        override fun invoke(): Any? {
            return u6_2.t("", t3_2.a)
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
            return u6_2.t(false, t3_2.a)
        }
    }
}

package payment.google

import ek.b_2
/**
 * Every subclass inherits these two version fields, serialized as apiVersion 2 and apiVersionMinor
 * 0.
 */
internal abstract class ApiVersionedRequest {
    @b_2("apiVersion")
    private val apiVersion = 2
    @b_2("apiVersionMinor")
    private val apiVersionMinor = 0
}

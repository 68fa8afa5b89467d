/*
 * Acts as a zero-argument function that casts its held value to TimeProvider and returns that
 * provider's now().
 */
package app.network5

import app.time.TimeProvider
import lz.k_2

class TimeProviderReference(
    receiver: Any?,
    name: String?,
    arity: Int,
    signature: String?,
    flags: Int,
    owner: Class<*>?
) : k_2(receiver, name, arity, signature, flags, owner), () -> Any? {
    override operator fun invoke(): Any? {
        return (z as TimeProvider).now()
    }
}

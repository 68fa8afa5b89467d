/*
 * Rx consumer that only casts each value to List, throwing on anything else.
 */
package onboarding

import io.reactivex.rxjava3.functions.Consumer

class RefillListConsumer<T>(val cache: LocalDataCache) : Consumer<Any> {
    override fun accept(value: Any) {
        value as List<*>
    }
}

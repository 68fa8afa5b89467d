/*
 * Returns the same object after a cast checks that it is a List.
 */
package pharmacy.rx

import io.reactivex.rxjava3.functions.Function

object CardListToIterable : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val list = t as List<*>
        return list
    }
}

/*
 * Returns its input unchanged once a cast has confirmed it is a List.
 */
package pharmacy.rx

import io.reactivex.rxjava3.functions.Function

object CardListUnwrapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val list = t as List<*>
        return list
    }
}

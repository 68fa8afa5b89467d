package interceptor

import ja.e_2
import ja.g0_2
import zz.f_2

internal interface Interceptor {
    /**
     * Either handles the request itself or passes it on by calling execute on the chain.
     */
    fun <U : g0_2.a_2> intercept(
        request: e_2<U>,
        chain: InterceptorChain
    ): f_2<ja.f_2<U>>
}

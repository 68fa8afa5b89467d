package interceptor

import ja.e_2
import ja.g0_2
import zz.f_2

internal interface RequestExecutor {
    /**
     * Runs the request and returns its result wrapped for the caller.
     */
    fun <D : g0_2.a_2> execute(request: e_2<D>): f_2<ja.f_2<D>>
}

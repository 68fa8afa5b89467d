package interceptor

import ja.e_2
import ja.g0_2
import zz.f_2

internal class InterceptorChain(
    private val index: Int,
    private val interceptors: List<Interceptor>
): RequestExecutor {
    override fun <D : g0_2.a_2> execute(request: e_2<D>): f_2<ja.f_2<D>> {
        // Throws IllegalStateException when every interceptor has already run and the last one
        // still called execute.
        check(index < interceptors.size)
        // Each step gets a new chain pointing one further on, so the list itself is shared and
        // never changed.
        return interceptors[index].intercept(request, InterceptorChain(index + 1, interceptors))
    }
}

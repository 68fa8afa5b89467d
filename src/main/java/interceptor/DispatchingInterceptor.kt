package interceptor

import b1.n_2
import ja.c0_2
import ja.e_2
import ja.g0_2
import ja.k0_2
import wz.z_2
import zz.f_2

internal class DispatchingInterceptor(
    delegate: ya.f_2,
    viewModelRequestExecutor: xa.a_2,
    private val dispatcher: z_2
): Interceptor {
    private val delegate: xa.a_2 = delegate

    override fun <U : g0_2.a_2> intercept(
        request: e_2<U>,
        chain: InterceptorChain
    ): f_2<ja.f_2<U>> {
        // Only the k0_2 and c0_2 request kinds are supported; any other kind fails at once instead
        // of reaching the delegate.
        val executor = when (request.a) {
            is k0_2 -> delegate
            is c0_2<*, *, *> -> delegate
            else -> throw IllegalStateException("")
        }
        // The delegate's result is passed through n_2.r together with the dispatcher; the chain
        // argument is not used, so this interceptor ends the chain.
        return n_2.r(executor.a(request), dispatcher)
    }
}

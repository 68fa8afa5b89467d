package interceptor

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.network.NetworkTransport
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

internal class DispatchingInterceptor(
    delegate: NetworkTransport,
    viewModelRequestExecutor: NetworkTransport,
    private val dispatcher: CoroutineDispatcher
): Interceptor {
    private val delegate: NetworkTransport = delegate

    override fun <U : Operation.Data> intercept(
        request: ApolloRequest<U>,
        chain: InterceptorChain
    ): Flow<ApolloResponse<U>> {
        // Only queries and mutations are supported; any other kind fails at once instead
        // of reaching the delegate.
        val executor = when (request.operation) {
            is Query<*> -> delegate
            is Mutation<*> -> delegate
            else -> throw IllegalStateException("")
        }
        // The delegate's result flows on the dispatcher; the chain
        // argument is not used, so this interceptor ends the chain.
        return executor.execute(request).flowOn(dispatcher)
    }
}

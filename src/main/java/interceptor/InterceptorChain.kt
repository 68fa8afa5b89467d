/*
 * Runs interceptors in list order: each gets the request and a new chain whose index is one
 * higher.
 */
package interceptor

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import kotlinx.coroutines.flow.Flow

internal class InterceptorChain(
    private val index: Int,
    private val interceptors: List<Interceptor>
): RequestExecutor {
    override fun <D : Operation.Data> execute(request: ApolloRequest<D>): Flow<ApolloResponse<D>> {
        // Throws IllegalStateException if the last interceptor calls onward.
        check(index < interceptors.size)
        return interceptors[index].intercept(request, InterceptorChain(index + 1, interceptors))
    }
}

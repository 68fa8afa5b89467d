/*
 * One link of a request chain: it gets the request and the remaining chain, and returns a flow of
 * responses.
 */
package interceptor

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import kotlinx.coroutines.flow.Flow

internal interface Interceptor {
    fun <U : Operation.Data> intercept(
        request: ApolloRequest<U>,
        chain: InterceptorChain
    ): Flow<ApolloResponse<U>>
}

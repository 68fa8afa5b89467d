/*
 * Shared contract for anything that turns an Apollo request into a flow of responses, such as
 * InterceptorChain.
 */
package interceptor

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import kotlinx.coroutines.flow.Flow

internal interface RequestExecutor {
    fun <D : Operation.Data> execute(request: ApolloRequest<D>): Flow<ApolloResponse<D>>
}

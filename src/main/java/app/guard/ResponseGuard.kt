package app.guard

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException

/**
 * Throws ApolloException with the first error's message, or empty text when none.
 */
fun ApolloResponse<*>.throwOnError() {
    if (hasErrors()) {
        throw ApolloException(errors?.firstOrNull()?.message.orEmpty())
    }
}
